/*
 * Binds the activity_premium layout. inflate builds the tree unattached and passes the root to
 * bind. bind looks up fourteen required children in a fixed order and throws NullPointerException
 * naming the first missing one. The binding keeps six fields: the root, the two buy views, the
 * close button, the price and the restore view. The rest, including the scrolling background, must
 * exist but are not stored.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.q42.android.scrollingimageview.ScrollingImageView;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R;

import viewutils.ViewLookup;

public final class ActivityPremiumBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buyBtn;

  @NonNull
  public final TextView buyBtnSecond;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Text view for the price; its text is set by the caller.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView restoreBtn;

  /**
   * Takes all fourteen looked-up views so that bind can pass everything it found, though only six
   * are assigned below.
   */
  public ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buyBtn, @NonNull TextView buyBtnSecond,
      @NonNull ImageView closeBtn, @NonNull ConstraintLayout constraintLayout2,
      @NonNull LinearLayout linearLayout, @NonNull TextView price, @NonNull TextView restoreBtn,
      @NonNull ScrollingImageView scrollingBackground, @NonNull TextView textView,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.buyBtnSecond = buyBtnSecond;
    this.closeBtn = closeBtn;
    this.price = price;
    this.restoreBtn = restoreBtn;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller places rootView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation so bind always gets the layout's own root; true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // The first null lookup breaks out with id set to that view's ID, so the constructor is never
    // called with a missing view.
    missingId: {
      // Checks run in this order. If close_btn and textView9 are both absent, close_btn is found
      // first and is the one reported.
      id = R.id.buy_btn;
      ConstraintLayout buyBtn = ViewLookup.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.buy_btn_second;
      TextView buyBtnSecond = ViewLookup.findChildViewById(rootView, id);
      if (buyBtnSecond == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewLookup.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewLookup.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewLookup.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewLookup.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.restore_btn;
      TextView restoreBtn = ViewLookup.findChildViewById(rootView, id);
      if (restoreBtn == null) {
        break missingId;
      }

      id = R.id.scrolling_background;
      // A library view type; the lookup is generic, so the result is returned as
      // ScrollingImageView without an explicit cast.
      ScrollingImageView scrollingBackground = ViewLookup.findChildViewById(rootView, id);
      if (scrollingBackground == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewLookup.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewLookup.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewLookup.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewLookup.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewLookup.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewLookup.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, buyBtn, buyBtnSecond, closeBtn,
          constraintLayout2, linearLayout, price, restoreBtn, scrollingBackground, textView,
          textView3, textView4, textView5, textView8, textView9);
    }
    // Converts the int ID of the first missing view to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
