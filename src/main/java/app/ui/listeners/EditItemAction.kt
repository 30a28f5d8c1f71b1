/*
 * Takes the new title and content for one phrase that is already known, and saves that phrase
 * through updatePhrase in the main activity's view model scope.
 */
package app.ui.listeners

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase
import viewmodels.updatePhrase

class EditItemAction(private val item: Phrase, private val activity: MainActivity) :
    (String, String) -> Unit {
    override fun invoke(title: String, content: String) {
        // The existing entity is changed in place and then saved
        this.item.title = title
        this.item.content = content
        // Both fields are set before the launch, so the saved entity carries the new title and
        // content together.
        activity.viewModel.viewModelScope.launch {
            updatePhrase(activity.viewModel, item)
        }
    }
}
