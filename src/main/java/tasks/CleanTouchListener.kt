/*
 * Deletes through the keyboard's current input connection on the press itself, not on a click.
 */
package tasks

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.Keyboard

/** Each press deletes the character before the cursor; with no field nothing happens. */
class CleanTouchListener(private val kb: Keyboard) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            kb.currentInputConnection?.deleteSurroundingText(1, 0)
        }
        // Returning true for every action keeps the gesture here, so holding the press still
        // deletes only once.
        return true
    }
}
