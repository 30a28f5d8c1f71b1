/*
 * Posts a copy of the given phrase list to the view model's phrases LiveData.
 */
package viewmodels

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase

internal class MainUpdateLiveTask(
    val viewModel: PhraseViewModel, val items: List<Phrase>
) {

    fun invokeSuspend() {
        viewModel.phrases.postValue(items.toList())
    }
}
