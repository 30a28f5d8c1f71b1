/*
 * Click handler on the settings screen that opens this app's own store listing. The address is a
 * fixed prefix plus getPackageName, so it follows whatever package the app is installed under.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity;
import runtime.Checks;

public final class RateAppClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public RateAppClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity settingsActivity = activity;
        Checks.requireParameter(settingsActivity, "this$0");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + settingsActivity.getPackageName()));
        // Any exception from startActivity is swallowed, for example when no app can open the
        // link. In that case the tap has no visible effect.
        try {
            settingsActivity.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
