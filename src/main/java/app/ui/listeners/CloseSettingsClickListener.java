/*
 * Click handler that closes the settings screen. It passes the settings activity captured at
 * construction to Checks.requireParameter, then calls finish on that same activity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity;
import runtime.Checks;

public final class CloseSettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public CloseSettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity settingsActivity = activity;
        Checks.requireParameter(settingsActivity, "this$0");
        settingsActivity.finish();
    }
}
