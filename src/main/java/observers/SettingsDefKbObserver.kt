/*
 * Shows the selected input method's name in the settings screen's keyboard text each time the
 * observed value changes.
 */
package observers

import androidx.lifecycle.Observer
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.model.InputMethodItem

class SettingsDefKbObserver(private val activity: SettingsActivity) : Observer<InputMethodItem> {
    override fun onChanged(value: InputMethodItem) {
        activity.binding.keyboardSelectedText.text = value.name
    }
}
