/*
 * A settings-screen click listener that builds a SENDTO intent with a mailto URI, which limits the
 * choice to mail apps. Its subject is built from the app's package name, and the intent is started
 * from that activity.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity;
import runtime.Checks;

/**
 * Opens a mail composer addressed to the developer.
 */
public final class ContactUsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ContactUsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity settingsActivity = activity;
        Checks.requireParameter(settingsActivity, "this$0");
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@samplestudio.example"));
        // For example, a package a.b gives the subject "Feedback: a.b".
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + settingsActivity.getPackageName());
        // No mail app installed: the click does nothing.
        try {
            settingsActivity.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
