/*
 * Deletes a phrase when invoked as a one-argument callback, handing the work to deletePhrase in a
 * coroutine launched on the main activity's view model scope.
 */
package app.ui.listeners

import androidx.lifecycle.viewModelScope
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase
import kotlinx.coroutines.launch
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity
import viewmodels.deletePhrase

class DeleteItemAction(private val activity: MainActivity) : (Phrase) -> Unit {
    override fun invoke(phrase: Phrase) {
        // The launch returns at once, so the caller does not wait for the deletion to finish.
        activity.viewModel.viewModelScope.launch {
            deletePhrase(activity.viewModel, phrase)
        }
    }
}
