/*
 * Shows the purchase screen. It creates a PremiumManager with a callback that writes the price
 * into binding.price as "for <text>", so a price of "$2.99" shows as "for $2.99". The close, the
 * two buy and the restore buttons each get a listener built around this activity.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities

import android.os.Bundle
import base.BaseActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding.ActivityPremiumBinding
import premium.PremiumManager
import app.ui.listeners.ClosePremiumClickListener
import app.ui.listeners.PremiumDialogClickListener
import app.ui.listeners.PremiumDialogTapClickListener
import app.ui.listeners.RestorePurchasesListener

class PremiumActivity : BaseActivity() {

    lateinit var binding: ActivityPremiumBinding
    lateinit var purchaseHelper: PremiumManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // binding must already be assigned here because the price callback writes to binding.price
        // whenever PremiumManager calls it.
        purchaseHelper = PremiumManager(
            this,
            { text ->
                binding.price.text = "for $text"
            }
        )

        binding.closeBtn.setOnClickListener(
            ClosePremiumClickListener(this))

        binding.buyBtn.setOnClickListener(
            PremiumDialogClickListener(this))

        binding.buyBtnSecond.setOnClickListener(
            PremiumDialogTapClickListener(this))


        binding.restoreBtn.setOnClickListener(
            RestorePurchasesListener(this))
    }

    /**
     * Back goes straight to the dispatcher, so callbacks registered on it decide what happens.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
