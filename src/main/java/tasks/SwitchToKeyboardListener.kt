/*
 * A click handler that runs the suspend switchToDefault() in the keyboard's own scope, so onClick
 * returns at once.
 */
package tasks

import android.view.View
import app.keyboard.tasks.switchToDefault
import kotlinx.coroutines.launch
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.Keyboard

/** Switches back to the stored default input method. */
class SwitchToKeyboardListener(private val kb: Keyboard) : View.OnClickListener {
    override fun onClick(v: View?) {
        kb.scope.launch { kb.switchToDefault() }
    }
}
