/*
 * Click handler for the main screen's premium button, attached by DispatchRunnable with kind 0. A
 * tap starts the premium activity with an explicit intent whose context is the captured main
 * activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity;
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.PremiumActivity;
import runtime.Checks;

public final class OpenPremiumClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenPremiumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        Checks.requireParameter(mainActivity, "this$0");
        mainActivity.startActivity(new Intent(mainActivity, PremiumActivity.class));
    }
}
