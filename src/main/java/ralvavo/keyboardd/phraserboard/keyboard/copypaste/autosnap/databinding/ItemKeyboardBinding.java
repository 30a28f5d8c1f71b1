/*
 * Binds the item_keyboard layout. bind requires an imageView ImageView and a title TextView under
 * a ConstraintLayout root, and inflate builds the tree from the layout and passes it to bind. A
 * missing child ends the lookup chain with a NullPointerException naming it.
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

public final class ItemKeyboardBinding {
    public final ConstraintLayout rootView;

    public ItemKeyboardBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
    }

    /**
     * The lookup of title runs only after imageView is found, so when both are missing the
     * exception names imageView, since i still holds that id.
     */
    public static ItemKeyboardBinding bind(View view) {
        int i = R.id.imageView;
        ImageView imageView = ViewLookup.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.title;
            TextView textView = ViewLookup.findChildViewById(view, i);
            if (textView != null) {
                return new ItemKeyboardBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Without a parent the root is neither attached nor given layout params from a container.
     */
    public static ItemKeyboardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view itself. attachToParent decides whether viewGroup gets the view, and
     * attachToParent true with a null viewGroup throws NullPointerException.
     */
    public static ItemKeyboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_keyboard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
