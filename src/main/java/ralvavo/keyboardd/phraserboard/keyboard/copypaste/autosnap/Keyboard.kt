/*
 * Shows saved phrases as an input-method view: it wires up the buttons and a vertical list, loads
 * the stored clips on an IO coroutine and passes them to updateLive on the main thread, and
 * choosing a phrase types it.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap

import adapters.PhraseAdapter
import android.inputmethodservice.InputMethodService
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding.LayoutKeyboardBinding
import tasks.CleanTouchListener
import tasks.OpenSettingsListener
import tasks.SwitchToKeyboardListener
import app.keyboard.tasks.updateLive

class Keyboard : InputMethodService() {

    lateinit var adapter: PhraseAdapter

    lateinit var binding: LayoutKeyboardBinding

    /**
     * The SupervisorJob keeps one failed coroutine from cancelling the whole scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCreateInputView(): View {
        binding = LayoutKeyboardBinding.inflate(layoutInflater)

        adapter = PhraseAdapter(
            {
                // Cursor position 1 leaves the cursor after the inserted text, and when no field
                // is bound nothing is committed.
                currentInputConnection?.commitText(it.content, 1)
            }, {},
            true
        )
        binding.switchToKbBtn.setOnClickListener(SwitchToKeyboardListener(this))
        binding.cleanBtn.setOnTouchListener(CleanTouchListener(this))
        binding.settingsBtn.setOnClickListener(OpenSettingsListener(this))
        binding.phrasesRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.phrasesRecycler.adapter = adapter


        scope.launch {
            val list = try {
                // A null database or DAO makes !! throw, so that case also ends as an empty list,
                // like any query error.
                RalvavoApp.getInstance().database?.getClipDao()?.getAll()!!
            }catch (e: Exception){
                e.printStackTrace()
                emptyList()
            }
            // The list is handed back on Main, where views may be touched.
            withContext(Dispatchers.Main) { updateLive(list) }
        }

        return binding.rootView
    }

}
