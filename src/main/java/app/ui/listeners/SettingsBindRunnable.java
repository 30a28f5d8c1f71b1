/*
 * Deferred job that wires the settings screen's premium button. When run, it attaches an
 * OpenPremiumFromSettingsClickListener to binding.premBtn of the captured settings activity.
 */
package app.ui.listeners;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity;
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding.ActivitySettingsBinding;
import runtime.Checks;

public final class SettingsBindRunnable implements Runnable {
    public final SettingsActivity activity;

    public SettingsBindRunnable(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SettingsActivity settingsActivity = activity;
        Checks.requireParameter(settingsActivity, "this$0");
        ActivitySettingsBinding activitySettingsBinding = settingsActivity.binding;
        // This must run after binding is assigned. A null binding goes to
        // Checks.throwUninitialized, and the throw null after it ends the method even if that call
        // returns.
        if (activitySettingsBinding != null) {
            activitySettingsBinding.premBtn.setOnClickListener(new OpenPremiumFromSettingsClickListener(settingsActivity));
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }
}
