package app.keyboard.tasks

import android.view.View
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.Keyboard
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase

suspend fun Keyboard.updateLive(list: List<Phrase>) {
    // An empty list shows the placeholder; the adapter rows always follow the list.
    if (list.isEmpty()) {
        binding.emptyText.visibility = View.VISIBLE
    } else {
        binding.emptyText.visibility = View.GONE
    }
    adapter.phrases.clear()
    adapter.phrases.addAll(list)
    adapter.notifyDataSetChanged()
}
