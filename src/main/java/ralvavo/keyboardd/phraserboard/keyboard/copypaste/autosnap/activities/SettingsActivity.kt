/*
 * Runs the settings screen. SettingsDefKbObserver watches defKb on SettingsViewModel while
 * SettingsDefKbTask runs with that view model. Each button gets a listener built around this
 * activity. A premium check then either hides the upsell views or posts SettingsBindRunnable. On
 * back, an interstitial request is launched before the activity navigates back.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import kotlinx.coroutines.launch
import app.ui.listeners.CloseSettingsClickListener
import listeners.ContactUsClickListener
import app.ui.listeners.DeveloperPageClickListener
import app.ui.listeners.RateAppClickListener
import app.ui.listeners.SettingsBindRunnable
import app.ui.listeners.SettingsDialogClickListener
import app.ui.listeners.SettingsInputPickerListener
import observers.SettingsDefKbObserver
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding.ActivitySettingsBinding
import viewmodels.SettingsViewModel
import viewmodels.SettingsDefKbTask
import viewmodels.SettingsIsPremTask

class SettingsActivity : BaseActivity() {

    lateinit var binding: ActivitySettingsBinding
    /**
     * Internal rather than public, unlike binding, so only code in the same module can read it.
     */
    internal lateinit var viewModel: SettingsViewModel

    override fun onBackPressed() {
        // The launch does not hold up navigation. The dispatcher call below runs once the
        // coroutine suspends or returns, and lifecycleScope cancels the ad request if the activity
        // is destroyed first.
        lifecycleScope.launch {
            // Exceptions from the ad service are printed and dropped, so none of them escapes into
            // lifecycleScope.
            try {
                RalvavoApp.getInstance().getService().showInterstitial(this@SettingsActivity) { }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        // The observer is registered before the task starts, so any defKb value that the task
        // leads to reaches SettingsDefKbObserver.
        viewModel.defKb.observe(this, SettingsDefKbObserver(this))
        viewModel.viewModelScope.launch {
            SettingsDefKbTask(viewModel).invokeSuspend()
        }

        binding.closeBtn.setOnClickListener(
            CloseSettingsClickListener(this)
        )

        binding.defaultKeyboardBtn.setOnClickListener(
            SettingsDialogClickListener(this)
        )

        binding.rateUsBtn.setOnClickListener(
            RateAppClickListener(this)
        )

        binding.setRalvavoBoard.setOnClickListener(
            SettingsInputPickerListener(this)
        )

        binding.moreAppsBtn.setOnClickListener(
            DeveloperPageClickListener(this)
        )

        binding.contactUsBtn.setOnClickListener(
            ContactUsClickListener(this)
        )

        // Premium users get the upsell button and stars hidden. Either way the views change on the
        // UI thread.
        val onPremiumChecked = { isPremium: Boolean ->
            if (isPremium) runOnUiThread {
                binding.premBtn.visibility = View.GONE
                binding.stars.visibility = View.GONE
            } else {
                runOnUiThread(SettingsBindRunnable(this))
            }
            Unit
        }
        // viewModelScope cancels the premium check when the view model is cleared.
        viewModel.viewModelScope.launch {
            SettingsIsPremTask(onPremiumChecked).invokeSuspend()
        }
    }

}
