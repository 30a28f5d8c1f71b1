/*
 * Keeps the phrase list for the UI. load() reads all rows on the IO dispatcher and publishes them.
 * The add, update and delete helpers write through the same DAO and then call load().
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase

class PhraseViewModel : ViewModel() {

    val phrases = MutableLiveData<List<Phrase>>()

    /** Goes false once [phrases] holds the freshly read list. */
    val loading = MutableLiveData<Boolean>()

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing database or DAO gives an empty list instead of failing.
            val list = RalvavoApp.getInstance().database?.getClipDao()?.getAll() ?: emptyList()
            MainUpdateLiveTask(this@PhraseViewModel, list).invokeSuspend()
            // Uses postValue rather than setValue, since this runs off the main thread.
            loading.postValue(false)
        }
    }
}

private suspend fun PhraseViewModel.change(action: (storage.ConfigDao) -> Unit) {
    withContext(Dispatchers.IO) {
        RalvavoApp.getInstance().database?.getClipDao()?.let(action)
    }
    // load() starts only after the write's withContext has returned, so the reread sees the
    // change.
    load()
}

/**
 * uid defaults to 0, so Room assigns the next id.
 */
suspend fun addPhrase(vm: PhraseViewModel, title: String, content: String) =
    vm.change { it.insert(Phrase(title = title, content = content, time = System.currentTimeMillis(), active = true)) }

suspend fun updatePhrase(vm: PhraseViewModel, phrase: Phrase) = vm.change { it.update(phrase) }

suspend fun deletePhrase(vm: PhraseViewModel, phrase: Phrase) = vm.change { it.delete(phrase) }
