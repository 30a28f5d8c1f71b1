/*
 * Loads the stored default keyboard row on the IO dispatcher and posts it to the settings view
 * model as an InputMethodItem.
 */
package viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.model.InputMethodItem

internal class SettingsDefKbTask(private val viewModel: SettingsViewModel) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            val defKb =
                RalvavoApp.getInstance().database?.getPhraseDao()?.getByKey("default_kb") ?: return@withContext
            val kb = InputMethodItem(defKb.name.toString(), defKb.value.toString())
            withContext(Dispatchers.IO) {
                viewModel.defKb.postValue(kb)
            }
        }
    }
}
