/*
 * Click handler that closes the premium screen. On a tap it passes the captured premium activity
 * to Checks.requireParameter, then calls finish on it so that screen ends.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.PremiumActivity;
import runtime.Checks;

public final class ClosePremiumClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public ClosePremiumClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity premiumActivity = activity;
        int i = PremiumActivity.INIT_MARKER;
        Checks.requireParameter(premiumActivity, "this$0");
        premiumActivity.finish();
    }
}
