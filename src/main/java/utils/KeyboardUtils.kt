/*
 * Checks whether this app's keyboard is enabled by asking InputMethodManager.
 */
package utils

import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    // Enabled means one of this app's input methods is in the system's enabled list.
    fun isKeyboardEnabled(context: Context): Boolean {
        // getSystemService returns a general Object, so the result is cast to InputMethodManager.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.enabledInputMethodList.any { it.packageName == context.packageName }
    }
}
