/*
 * One click handler type serves two screens and picks its action from the kind code given at
 * construction. With kind 0 the host is the main activity, and a tap shows a new phrase dialog
 * that carries a SaveItemAction bound to that activity. With any other kind the host is the
 * add-keyboard activity, and a tap opens the system input method settings.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.activity.ComponentActivity;

import dialogs.NewPhraseDialog;
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity;
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.onboard.AddKeyboardActivity;
import runtime.Checks;

public final class DispatchClickListener implements View.OnClickListener {
    // 0 opens the new phrase dialog, anything else opens the input method settings
    public final int kind;
    /**
     * Typed as Object so one field can hold either activity. onClick casts it by kind, so a host
     * of the wrong type for its kind throws ClassCastException on the tap.
     */
    public final Object host;

    public DispatchClickListener(ComponentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    MainActivity mainActivity = (MainActivity) host;
                    Checks.requireParameter(mainActivity, "this$0");
                    new NewPhraseDialog(mainActivity, false, new SaveItemAction(mainActivity), null).show();
                    return;
                }
            default:
                {
                    Activity addKeyboardActivity = (AddKeyboardActivity) host;
                    Checks.requireParameter(addKeyboardActivity, "this$0");
                    addKeyboardActivity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                    return;
                }
        }
    }
}
