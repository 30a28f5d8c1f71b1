/*
 * Runs ShowAdContinuation for the dialog in a coroutine.
 */
package tasks

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dialogs.NewPhraseDialog
import dialogs.ShowAdContinuation
import kotlinx.coroutines.launch

/** Submits the phrase dialog after the interstitial. */
class SubmitClickListener(private val dialog: NewPhraseDialog) : View.OnClickListener {
    /**
     * The cast fails on a null or non-LifecycleOwner activity, and the coroutine is cancelled
     * along with that lifecycle.
     */
    override fun onClick(v: View?) {
        (dialog.activity as LifecycleOwner).lifecycleScope.launch {
            ShowAdContinuation(dialog).invokeSuspend()
        }
    }
}
