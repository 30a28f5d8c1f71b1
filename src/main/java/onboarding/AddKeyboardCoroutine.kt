/*
 * Can be called from any dispatcher: it switches to the main thread, opens MainActivity and then
 * finishes the onboarding activity, so Back does not return to it.
 */
package onboarding

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.onboard.AddKeyboardActivity

class AddKeyboardCoroutine(private val activity: AddKeyboardActivity) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
