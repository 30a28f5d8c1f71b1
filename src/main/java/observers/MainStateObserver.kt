/*
 * Watches a loading flag and ignores true and null. On false, it replaces the adapter's whole list
 * with the view model's phrases, or with nothing when that value is null, and then redraws every
 * row.
 */
package observers

import android.view.View
import androidx.lifecycle.Observer
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity

/** When loading ends, shows the view model's phrases; the empty text only when there are none. */
class MainStateObserver(private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        if (loading != false) return
        val list = activity.viewModel.phrases.value.orEmpty()
        activity.adapter.phrases.clear()
        activity.adapter.phrases.addAll(list)
        activity.adapter.notifyDataSetChanged()
        activity.binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
