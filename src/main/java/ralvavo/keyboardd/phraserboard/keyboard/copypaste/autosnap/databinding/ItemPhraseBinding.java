/*
 * Binds the item_phrase layout. inflate builds it, and bind requires delete and edit ImageViews
 * and a title TextView under a ConstraintLayout root. The three lookups are nested in that order,
 * and the first null result is reported by resource name in a NullPointerException.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R;

import viewutils.ViewLookup;

public final class ItemPhraseBinding {
    public final ConstraintLayout rootView;

    public ItemPhraseBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        this.rootView = constraintLayout;
    }

    /**
     * For a layout with delete but no edit, i is R.id.edit when control reaches the throw, so the
     * message names edit.
     */
    public static ItemPhraseBinding bind(View view) {
        int i = R.id.delete;
        ImageView imageView = ViewLookup.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.edit;
            ImageView imageView2 = ViewLookup.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.title;
                TextView textView = ViewLookup.findChildViewById(view, i);
                if (textView != null) {
                    return new ItemPhraseBinding((ConstraintLayout) view, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemPhraseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call. When attachToParent is true the view is
     * added to viewGroup here instead, so viewGroup must then be non-null.
     */
    public static ItemPhraseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_phrase, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
