/*
 * A click handler that launches SettingsActivity with the keyboard service as the Context.
 */
package tasks

import android.content.Intent
import android.view.View
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.Keyboard
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity

/** Opens SettingsActivity from the keyboard; a service needs a new task. */
class OpenSettingsListener(private val kb: Keyboard) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without the flag, starting an activity from a Context that is not an Activity throws.
        kb.startActivity(Intent(kb, SettingsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
