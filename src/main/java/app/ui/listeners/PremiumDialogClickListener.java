/*
 * Click handler on the premium screen that starts the billing connection. It reads the captured
 * activity's purchaseHelper and calls connectBillingClient on it.
 */
package app.ui.listeners;

import android.view.View;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.PremiumActivity;
import premium.PremiumManager;
import runtime.Checks;

public final class PremiumDialogClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumDialogClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity premiumActivity = activity;
        int i = PremiumActivity.INIT_MARKER;
        Checks.requireParameter(premiumActivity, "this$0");
        PremiumManager premiumManager = premiumActivity.purchaseHelper;
        // purchaseHelper may still be null when the tap arrives; the tap is then ignored instead
        // of failing.
        if (premiumManager != null) {
            premiumManager.connectBillingClient();
        }
    }
}
