/*
 * Binds the activity_settings layout. inflate creates the view tree and passes its root to bind,
 * which finds ten required children by id, from close_btn through textView, and builds an
 * ActivitySettingsBinding whose public final fields expose them to the caller. Each lookup's null
 * check is nested inside the previous one, so the first missing child ends the chain and is named
 * in a NullPointerException. The root is cast to ConstraintLayout, so the layout's top element
 * must be one.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R;

import viewutils.ViewLookup;

/**
 * Holds references into one inflated settings view. The fields are set once in the constructor and
 * never reassigned, so each inflated tree needs its own binding.
 */
public final class ActivitySettingsBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeBtn;
    public final LinearLayout contactUsBtn;
    public final LinearLayout defaultKeyboardBtn;
    public final TextView keyboardSelectedText;
    public final LinearLayout moreAppsBtn;
    public final LinearLayout premBtn;
    public final LinearLayout rateUsBtn;
    public final LinearLayout setRalvavoBoard;
    public final ImageView stars;

    /**
     * Arguments arrive in the order bind finds them, and the mapping is purely positional.
     * Reordering the lookups in bind without matching this parameter list would put views in the
     * wrong fields where the types agree, such as two LinearLayouts, and fail to compile where
     * they differ.
     */
    public ActivitySettingsBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, ImageView imageView2, TextView textView2) {
        this.rootView = constraintLayout;
        this.closeBtn = imageView;
        this.contactUsBtn = linearLayout;
        this.defaultKeyboardBtn = linearLayout2;
        this.keyboardSelectedText = textView;
        this.moreAppsBtn = linearLayout3;
        this.premBtn = linearLayout4;
        this.rateUsBtn = linearLayout5;
        this.setRalvavoBoard = linearLayout6;
        this.stars = imageView2;
    }

    /**
     * i is reassigned before each lookup so that it names the child currently being searched for.
     * If contact_us_btn is found but default_keyboard_btn is not, i equals
     * R.id.default_keyboard_btn when control drops out of the nested ifs, and that is the name in
     * the exception.
     */
    public static ActivitySettingsBinding bind(View view) {
        int i = R.id.close_btn;
        ImageView imageView = ViewLookup.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.contact_us_btn;
            LinearLayout linearLayout = ViewLookup.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.default_keyboard_btn;
                LinearLayout linearLayout2 = ViewLookup.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    i = R.id.keyboard_selected_text;
                    TextView textView = ViewLookup.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.more_apps_btn;
                        LinearLayout linearLayout3 = ViewLookup.findChildViewById(view, i);
                        if (linearLayout3 != null) {
                            i = R.id.prem_btn;
                            LinearLayout linearLayout4 = ViewLookup.findChildViewById(view, i);
                            if (linearLayout4 != null) {
                                i = R.id.rate_us_btn;
                                LinearLayout linearLayout5 = ViewLookup.findChildViewById(view, i);
                                if (linearLayout5 != null) {
                                    i = R.id.set_ralvavo_board;
                                    LinearLayout linearLayout6 = ViewLookup.findChildViewById(view, i);
                                    if (linearLayout6 != null) {
                                        i = R.id.stars;
                                        ImageView imageView2 = ViewLookup.findChildViewById(view, i);
                                        if (imageView2 != null) {
                                            // This last lookup is required too: a layout missing
                                            // R.id.textView fails here even when every earlier
                                            // child exists.
                                            i = R.id.textView;
                                            TextView textView2 = ViewLookup.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                return new ActivitySettingsBinding((ConstraintLayout) view, imageView, linearLayout, linearLayout2, textView, linearLayout3, linearLayout4, linearLayout5, linearLayout6, imageView2, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed with attachToRoot false so that its layout params apply. When attachToParent is true
     * the caller must pass a non-null viewGroup, which receives the view before binding.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
