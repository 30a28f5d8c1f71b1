/*
 * Click handler on the settings screen that opens a fixed store developer page. It builds an
 * ACTION_VIEW intent for a fixed web address and starts it from the captured settings activity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity;
import runtime.Checks;

public final class DeveloperPageClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public DeveloperPageClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity settingsActivity = activity;
        Checks.requireParameter(settingsActivity, "this$0");
        // With an https Uri and no target class, the system chooses which installed app, such as a
        // browser or store app, shows the address.
        settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")));
    }
}
