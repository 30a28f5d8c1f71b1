/*
 * Adds a new phrase from a title and content callback by launching addPhrase on the main
 * activity's view model scope.
 */
package app.ui.listeners

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity
import viewmodels.addPhrase

class SaveItemAction(private val activity: MainActivity) : (String, String) -> Unit {
    override fun invoke(title: String, content: String) {
        activity.viewModel.viewModelScope.launch {
            addPhrase(activity.viewModel, title, content)
        }
    }
}
