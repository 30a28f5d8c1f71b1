package tasks

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dialogs.NewPhraseDialog
import dialogs.ShowAdContinuation
import kotlinx.coroutines.launch

/** Submits the phrase dialog after the interstitial. [kind]: the caller's index, 1 only. */
class SubmitClickListener(private val dialog: NewPhraseDialog, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (dialog.activity as LifecycleOwner).lifecycleScope.launch {
            ShowAdContinuation(dialog).invokeSuspend()
        }
    }
}
