/*
 * Binds the def_kb_dialog layout. bind requires a close ImageView, a keyboards_recycler
 * RecyclerView and a title TextView under a ConstraintLayout root, and inflate produces that tree
 * and binds it. The lookups are nested in that order, and the first id that comes back null is
 * named in a NullPointerException.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R;

import viewutils.ViewLookup;

/**
 * Callers use close, keyboardsRecycler and rootView, each assigned once when bind succeeds.
 */
public final class DefKbDialogBinding {
    public final ConstraintLayout rootView;
    public final ImageView close;
    public final RecyclerView keyboardsRecycler;

    public DefKbDialogBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.close = imageView;
        this.keyboardsRecycler = recyclerView;
    }

    /**
     * i tracks the current id, so a layout with close and keyboards_recycler but no title fails
     * with a message naming title, not an earlier id.
     */
    public static DefKbDialogBinding bind(View view) {
        int i = R.id.close;
        ImageView imageView = ViewLookup.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.keyboards_recycler;
            RecyclerView recyclerView = ViewLookup.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.title;
                TextView textView = ViewLookup.findChildViewById(view, i);
                if (textView != null) {
                    return new DefKbDialogBinding((ConstraintLayout) view, imageView, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With a null parent the inflater has no container to generate layout params from, so the root
     * comes back unattached and without them.
     */
    public static DefKbDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must not be null, since the view is added to it before bind runs.
     */
    public static DefKbDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.def_kb_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
