/*
 * Records the chosen input method as the default keyboard by wrapping it in a KeyboardEntity and
 * running SettingsPutDefKbTask in the settings view model's scope.
 */
package app.ui.listeners

import android.util.Log
import androidx.lifecycle.viewModelScope
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.KeyboardEntity
import kotlinx.coroutines.launch
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.model.InputMethodItem
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity
import viewmodels.SettingsPutDefKbTask

class SetDefaultKeyboardAction(private val activity: SettingsActivity) : (InputMethodItem) -> Unit {
    override fun invoke(kb: InputMethodItem) {
        val vm = activity.viewModel
        Log.e("Info", "Put def kb:${kb.name}")
        // The entity is keyed by the fixed "default_kb" string and copies the picked keyboard's
        // name and id, so each new choice carries the same key.
        val entity = KeyboardEntity("default_kb", kb.name, kb.id, false)
        vm.viewModelScope.launch {
            SettingsPutDefKbTask(entity, vm, kb).invokeSuspend()
        }
    }
}
