/*
 * Click handler on the main screen that opens settings. It passes the captured main activity to
 * Checks.requireParameter, then starts the settings activity with an explicit intent that uses
 * that same activity as its context.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity;
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity;
import runtime.Checks;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        Checks.requireParameter(mainActivity, "this$0");
        mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
    }
}
