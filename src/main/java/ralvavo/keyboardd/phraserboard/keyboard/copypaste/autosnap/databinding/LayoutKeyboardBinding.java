/*
 * Binds the layout_keyboard layout. inflate builds it, and bind looks up eight required children
 * (banner, clean_btn, divider, empty_text, phrases_recycler, settings_btn, switch_to_kb_btn and
 * view), then exposes them with the ConstraintLayout root as public final fields. The lookups are
 * nested in that order and stop at the first null result, whose resource name goes into a
 * NullPointerException.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R;

import viewutils.ViewLookup;

/**
 * Each field is final and assigned once from the constructor's arguments, which bind supplies in
 * lookup order.
 */
public final class LayoutKeyboardBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout banner;
    public final ImageView cleanBtn;
    public final View divider;
    public final TextView emptyText;
    public final RecyclerView phrasesRecycler;
    public final ImageView settingsBtn;
    public final ImageView switchToKbBtn;
    /**
     * Bound to R.id.view. It is distinct from the view parameter of bind, which is the root.
     */
    public final View view;

    /**
     * divider and view2 are both plain View, so swapping them in a call compiles but binds the
     * wrong views. bind passes divider before innerView to match this order.
     */
    public LayoutKeyboardBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, View view, TextView textView, RecyclerView recyclerView, ImageView imageView2, ImageView imageView3, View view2) {
        this.rootView = constraintLayout;
        this.banner = frameLayout;
        this.cleanBtn = imageView;
        this.divider = view;
        this.emptyText = textView;
        this.phrasesRecycler = recyclerView;
        this.settingsBtn = imageView2;
        this.switchToKbBtn = imageView3;
        this.view = view2;
    }

    /**
     * The parameter view is the root, and the child with id R.id.view is kept as innerView so the
     * two are not confused. i follows each lookup, so if phrases_recycler is missing after banner
     * through empty_text were found, i is R.id.phrases_recycler at the throw.
     */
    public static LayoutKeyboardBinding bind(View view) {
        int i = R.id.banner;
        FrameLayout frameLayout = ViewLookup.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.clean_btn;
            ImageView imageView = ViewLookup.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.divider;
                View divider = ViewLookup.findChildViewById(view, i);
                if (divider != null) {
                    i = R.id.empty_text;
                    TextView textView = ViewLookup.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.phrases_recycler;
                        RecyclerView recyclerView = ViewLookup.findChildViewById(view, i);
                        if (recyclerView != null) {
                            i = R.id.settings_btn;
                            ImageView imageView2 = ViewLookup.findChildViewById(view, i);
                            if (imageView2 != null) {
                                i = R.id.switch_to_kb_btn;
                                ImageView imageView3 = ViewLookup.findChildViewById(view, i);
                                if (imageView3 != null) {
                                    i = R.id.view;
                                    View innerView = ViewLookup.findChildViewById(view, i);
                                    if (innerView != null) {
                                        return new LayoutKeyboardBinding((ConstraintLayout) view, frameLayout, imageView, divider, textView, recyclerView, imageView2, imageView3, innerView);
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

    /**
     * With no parent, the root is returned unattached and without layout params from any
     * container.
     */
    public static LayoutKeyboardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true with a null viewGroup throws NullPointerException before bind runs.
     */
    public static LayoutKeyboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_keyboard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
