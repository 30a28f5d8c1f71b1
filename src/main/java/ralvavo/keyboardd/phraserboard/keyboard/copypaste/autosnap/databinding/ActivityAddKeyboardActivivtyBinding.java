/*
 * Binds the activity_add_keyboard_activivty layout. inflate builds the view tree without attaching
 * it and passes the root to bind. bind looks up five required child views in a fixed order and
 * throws naming the first one that is missing. The binding keeps the root and the next button as
 * fields.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R;

import viewutils.ViewLookup;

public final class ActivityAddKeyboardActivivtyBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout nextBtn;

  public ActivityAddKeyboardActivivtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nextBtn, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull ImageView toggleImageGuide) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
  }

  @NonNull
  public static ActivityAddKeyboardActivivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddKeyboardActivivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the layout's own root, then added by hand if
    // requested. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_keyboard_activivty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddKeyboardActivivtyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // Each failed lookup breaks out of this block with id still set, which skips the constructor.
    missingId: {
      // Lookups run in this order. If both next_btn and textView2 are missing, the error names
      // next_btn.
      id = R.id.next_btn;
      ConstraintLayout nextBtn = ViewLookup.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewLookup.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewLookup.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewLookup.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toggle_image_guide;
      ImageView toggleImageGuide = ViewLookup.findChildViewById(rootView, id);
      if (toggleImageGuide == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddKeyboardActivivtyBinding((ConstraintLayout) rootView, nextBtn, textView,
          textView2, textView3, toggleImageGuide);
    }
    // Turns the int ID into its resource name for the message, and is reached only after a failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
