/*
 * Onboarding screen that hands its next button to a click dispatcher. On each resume, it launches
 * the add-keyboard coroutine once KeyboardUtils reports the keyboard as enabled.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.onboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import utils.KeyboardUtils
import kotlinx.coroutines.launch
import app.ui.listeners.DispatchClickListener
import onboarding.AddKeyboardCoroutine
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding.ActivityAddKeyboardActivivtyBinding

class AddKeyboardActivity : AppCompatActivity() {

    lateinit var binding: ActivityAddKeyboardActivivtyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddKeyboardActivivtyBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.nextBtn.setOnClickListener(DispatchClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // The check runs in onResume so it repeats each time the screen returns to the foreground.
        // lifecycleScope cancels the launched coroutine when the activity is destroyed.
        if (KeyboardUtils.isKeyboardEnabled(this)) {
            lifecycleScope.launch { AddKeyboardCoroutine(this@AddKeyboardActivity)() }
        }
    }

}
