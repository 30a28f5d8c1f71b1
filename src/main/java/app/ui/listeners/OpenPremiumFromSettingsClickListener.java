/*
 * Click handler for the settings screen's premium button, attached by SettingsBindRunnable. A tap
 * builds an explicit intent from the captured settings activity to the premium activity and starts
 * it. Settings is not finished, so it stays under the premium screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.PremiumActivity;
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity;
import runtime.Checks;

public final class OpenPremiumFromSettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public OpenPremiumFromSettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = activity;
        Checks.requireParameter(settingsActivity, "this$0");
        settingsActivity.startActivity(new Intent(settingsActivity, PremiumActivity.class));
    }
}
