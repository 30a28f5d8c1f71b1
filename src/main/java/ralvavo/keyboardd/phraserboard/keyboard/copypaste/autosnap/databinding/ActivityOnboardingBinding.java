/*
 * Binds the activity_onboarding layout. inflate builds the tree unattached and passes the root to
 * bind. bind checks four required children in a fixed order and throws NullPointerException naming
 * the first missing one. The binding stores only the native ad holder; the root and the other
 * views are checked but not kept.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R;

import viewutils.ViewLookup;

public final class ActivityOnboardingBinding {

  @NonNull
  public final FrameLayout nativeAdHolder;

  public ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline mid,
      @NonNull FrameLayout nativeAdHolder, @NonNull ConstraintLayout nextBtn,
      @NonNull TextView textView3) {
    this.nativeAdHolder = nativeAdHolder;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add the returned holder's views to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; with attachToParent true the parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // The first null lookup breaks out with id naming that view, skipping construction.
    missingId: {
      // If mid and next_btn are both missing, mid is checked first and is the one reported.
      id = R.id.mid;
      Guideline mid = ViewLookup.findChildViewById(rootView, id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.nativeAdHolder;
      FrameLayout nativeAdHolder = ViewLookup.findChildViewById(rootView, id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ConstraintLayout nextBtn = ViewLookup.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewLookup.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, mid, nativeAdHolder, nextBtn,
          textView3);
    }
    // Only reached through a break, so the resource name is that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
