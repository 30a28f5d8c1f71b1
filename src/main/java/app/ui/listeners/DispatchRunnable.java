/*
 * Runnable that does one of two deferred jobs, chosen by the kind code. With kind 0 the host is
 * the main activity, and running it attaches an OpenPremiumClickListener to that activity's
 * premium button. With any other kind the host is a PremiumManager, and running it calls
 * restartApp.
 */
package app.ui.listeners;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity;
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding.ActivityMainBinding;
import premium.PremiumManager;
import runtime.Checks;

public final class DispatchRunnable implements Runnable {
    // 0 wires the premium button on the main screen, anything else restarts via the premium manager
    public final int kind;
    public final Object host;

    public DispatchRunnable(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                Checks.requireParameter(mainActivity, "this$0");
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                // binding must already be assigned when this runs. If it is null,
                // Checks.throwUninitialized is called, and the throw null after it keeps the
                // method from falling through.
                if (activityMainBinding != null) {
                    activityMainBinding.premBtn.setOnClickListener(new OpenPremiumClickListener(mainActivity));
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            default:
                PremiumManager premiumManager = (PremiumManager) host;
                Checks.requireParameter(premiumManager, "this$0");
                premiumManager.restartApp();
                return;
        }
    }
}
