/*
 * Writes the chosen default keyboard row on the IO dispatcher, then posts the matching
 * InputMethodItem to the settings view model.
 */
package viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.KeyboardEntity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.model.InputMethodItem

internal class SettingsPutDefKbTask(
    val entity: KeyboardEntity,
    private val viewModel: SettingsViewModel,
    private val kbSetting: InputMethodItem
) {

    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            // The insert finishes before the post, so defKb changes only after the row is written.
            // If the database or DAO is null, the post still happens.
            RalvavoApp.getInstance().database?.getPhraseDao()?.insert(entity)
            withContext(Dispatchers.IO) {
                viewModel.defKb.postValue(kbSetting)
            }
        }
    }
}
