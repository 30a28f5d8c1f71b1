/*
 * Switches input away from this keyboard on the IO dispatcher. It reads the IME id saved under
 * "default_kb" and uses a fixed id when no record exists. It then tries setInputMethod, falls back
 * to switchToLastInputMethod, and finally shows the input method picker.
 */
package app.keyboard.tasks

import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.Keyboard
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp

suspend fun Keyboard.switchToDefault() = withContext(Dispatchers.IO + Job()) {
    val kb = RalvavoApp.getInstance().database?.getPhraseDao()?.getByKey("default_kb")

    val imeId = kb?.value ?: "com.google.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME"

    Log.e("Inf", "IME:::$imeId")
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    try {
        // The token comes from the keyboard's dialog window, so a null inner window throws here
        // and skips straight to showing the picker.
        val token = this@switchToDefault.window.window!!.attributes.token
        try {
            imm.setInputMethod(token, imeId)
        } catch (e2: Exception) {
            e2.printStackTrace()
            try {
                imm.switchToLastInputMethod(token)
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
        imm.showInputMethodPicker()
    }
}
