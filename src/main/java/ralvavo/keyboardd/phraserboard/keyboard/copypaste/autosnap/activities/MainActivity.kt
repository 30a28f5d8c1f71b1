/*
 * Runs the phrase list screen. It inflates the binding, gets PhraseViewModel, registers
 * MainStateObserver on its loading state and then calls load. PhraseAdapter and every click
 * listener are built around this activity, so they are created only after binding is set. Two
 * coroutines follow: a premium check that hides the upsell views or posts DispatchRunnable, and a
 * banner ad request.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.PhraseAdapter
import app.ui.listeners.DeleteItemAction
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.DispatchRunnable
import app.ui.listeners.MainInputPickerListener
import app.ui.listeners.OpenSettingsClickListener
import app.ui.listeners.ShowEditDialogAction
import kotlinx.coroutines.launch
import observers.MainStateObserver
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding.ActivityMainBinding
import viewmodels.PhraseViewModel
import viewmodels.MainIsPremTask

class MainActivity : ComponentActivity() {

    /**
     * Public and lateinit. It is assigned in onCreate before any adapter action, listener or
     * observer that receives this activity is created.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var adapter: PhraseAdapter
    lateinit var viewModel: PhraseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        viewModel = ViewModelProvider(this).get(PhraseViewModel::class.java)
        // The observer is registered before load is called, so any loading value that load posts
        // reaches MainStateObserver.
        viewModel.loading.observe(this, MainStateObserver(this))
        viewModel.load()

        adapter = PhraseAdapter(
            ShowEditDialogAction(this),
            DeleteItemAction(this),
            false
        )

        // A RecyclerView lays out no rows without a layout manager, so it is set here along with
        // the adapter.
        binding.phrasesRecycler.layoutManager = LinearLayoutManager(this)
        binding.phrasesRecycler.adapter = adapter

        binding.newPhraseBtn.setOnClickListener(
            DispatchClickListener(this, 0)
        )

        binding.settingsBtn.setOnClickListener(
            OpenSettingsClickListener(this)
        )

        binding.setKeyboardBtn.setOnClickListener(
            MainInputPickerListener(this)
        )

        // Premium users get the upsell button and stars hidden. Either way the views change on the
        // UI thread, whatever thread calls this lambda.
        val onPremiumChecked = { isPremium: Boolean ->
            if (isPremium) runOnUiThread {
                binding.premBtn.visibility = View.GONE
                binding.stars.visibility = View.GONE
            } else {
                runOnUiThread(DispatchRunnable(this, 0))
            }
            Unit
        }
        // viewModelScope cancels the premium check when the view model is cleared, not when the
        // activity is recreated.
        viewModel.viewModelScope.launch {
            MainIsPremTask(onPremiumChecked).invokeSuspend()
        }
        // lifecycleScope cancels the banner request if the activity is destroyed first.
        lifecycleScope.launch {
                RalvavoApp.getInstance().getService().showBanner(this@MainActivity, binding.banner)
        }
    }
}
