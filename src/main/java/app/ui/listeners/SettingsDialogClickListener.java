/*
 * Click handler on the settings screen that shows an InputMethodPickerDialog. It passes the dialog
 * the settings activity and a SetDefaultKeyboardAction built on that same activity.
 */
package app.ui.listeners;

import android.view.View;

import dialogs.InputMethodPickerDialog;
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity;
import runtime.Checks;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsDialogClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = activity;
        Checks.requireParameter(settingsActivity, "this$0");
        new InputMethodPickerDialog(settingsActivity, new SetDefaultKeyboardAction(settingsActivity)).show();
    }
}
