/*
 * Does the same as PremiumDialogClickListener under a separate type. A tap on the premium screen
 * reads purchaseHelper from the captured activity and asks it to connect its billing client.
 */
package app.ui.listeners;

import android.view.View;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.PremiumActivity;
import premium.PremiumManager;
import runtime.Checks;

public final class PremiumDialogTapClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumDialogTapClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity premiumActivity = activity;
        int i = PremiumActivity.INIT_MARKER;
        Checks.requireParameter(premiumActivity, "this$0");
        PremiumManager premiumManager = premiumActivity.purchaseHelper;
        // A null helper means no manager is set on the activity yet, so the tap does nothing.
        if (premiumManager != null) {
            premiumManager.connectBillingClient();
        }
    }
}
