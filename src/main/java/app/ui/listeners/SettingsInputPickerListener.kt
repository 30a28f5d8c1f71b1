/*
 * On click, shows a short hint toast and then opens the system input method picker from the
 * settings screen, so the user can switch keyboards.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity

class SettingsInputPickerListener(private val activity: SettingsActivity) : View.OnClickListener {
    /**
     * The toast uses the activity as its context, while the input method service comes from the
     * application context.
     */
    override fun onClick(view: View?) {
        val toast = Toast.makeText(activity, "Select Ralvavo Board In list", Toast.LENGTH_SHORT)
        toast.show()
        val imm = activity.applicationContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showInputMethodPicker()
    }
}
