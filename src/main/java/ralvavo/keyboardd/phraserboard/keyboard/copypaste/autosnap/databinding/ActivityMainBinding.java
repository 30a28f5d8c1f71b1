/*
 * Binds the activity_main layout. inflate builds the tree unattached and hands the root to bind.
 * bind looks up ten required children in a fixed order and throws NullPointerException naming the
 * first missing one. The binding keeps the root plus eight of those views as fields. textView and
 * textView2 must be present but are not kept.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R;

import viewutils.ViewLookup;

public final class ActivityMainBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button newPhraseBtn;

  /**
   * List of phrases; what fills it and when is decided by the caller.
   */
  @NonNull
  public final RecyclerView phrasesRecycler;

  @NonNull
  public final LinearLayout premBtn;

  @NonNull
  public final LinearLayout setKeyboardBtn;

  @NonNull
  public final LinearLayout settingsBtn;

  @NonNull
  public final ImageView stars;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout banner,
      @NonNull TextView emptyText, @NonNull Button newPhraseBtn,
      @NonNull RecyclerView phrasesRecycler, @NonNull LinearLayout premBtn,
      @NonNull LinearLayout setKeyboardBtn, @NonNull LinearLayout settingsBtn,
      @NonNull ImageView stars, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyText = emptyText;
    this.newPhraseBtn = newPhraseBtn;
    this.phrasesRecycler = phrasesRecycler;
    this.premBtn = premBtn;
    this.setKeyboardBtn = setKeyboardBtn;
    this.settingsBtn = settingsBtn;
    this.stars = stars;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds rootView to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation so that bind always receives the layout's root
    // view; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // A lookup that returns null breaks here with id still holding that view's ID, so the
    // constructor is skipped.
    missingId: {
      // Order matters only for the message. If stars and textView are both absent, stars is
      // checked first and is the ID reported.
      id = R.id.banner;
      FrameLayout banner = ViewLookup.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewLookup.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.new_phrase_btn;
      Button newPhraseBtn = ViewLookup.findChildViewById(rootView, id);
      if (newPhraseBtn == null) {
        break missingId;
      }

      id = R.id.phrases_recycler;
      RecyclerView phrasesRecycler = ViewLookup.findChildViewById(rootView, id);
      if (phrasesRecycler == null) {
        break missingId;
      }

      id = R.id.prem_btn;
      LinearLayout premBtn = ViewLookup.findChildViewById(rootView, id);
      if (premBtn == null) {
        break missingId;
      }

      id = R.id.set_keyboard_btn;
      LinearLayout setKeyboardBtn = ViewLookup.findChildViewById(rootView, id);
      if (setKeyboardBtn == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      LinearLayout settingsBtn = ViewLookup.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.stars;
      ImageView stars = ViewLookup.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      // These last two views are only checked for presence and are not stored as fields.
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

      // The cast expects a ConstraintLayout root; a layout whose root has another type throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, banner, emptyText, newPhraseBtn,
          phrasesRecycler, premBtn, setKeyboardBtn, settingsBtn, stars, textView, textView2);
    }
    // Reached only by a break, so id is the first missing view's ID, converted to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
