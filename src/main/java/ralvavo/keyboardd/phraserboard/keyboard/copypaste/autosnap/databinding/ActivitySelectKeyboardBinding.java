/*
 * Binds the views of the activity_select_keyboard layout. inflate creates the layout and hands the
 * root to bind, which looks up each required child by id and wraps them in a binding. The lookups
 * run in a fixed order and stop at the first missing child, which is reported by resource name in
 * a NullPointerException. The root itself must be a ConstraintLayout, because bind casts it.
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

public final class ActivitySelectKeyboardBinding {
    public ActivitySelectKeyboardBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, ImageView imageView) {
    }

    /**
     * resId always holds the id being looked up, so when a lookup comes back null the throw below
     * names that child. For example, if next_btn and textView are found but textView2 is not,
     * resId is R.id.textView2 when the nested ifs fall through.
     */
    public static ActivitySelectKeyboardBinding bind(View view) {
        int resId = R.id.next_btn;
        ConstraintLayout constraintLayout = ViewLookup.findChildViewById(view, R.id.next_btn);
        if (constraintLayout != null) {
            resId = R.id.textView;
            TextView textView = ViewLookup.findChildViewById(view, R.id.textView);
            if (textView != null) {
                resId = R.id.textView2;
                TextView textView2 = ViewLookup.findChildViewById(view, R.id.textView2);
                if (textView2 != null) {
                    resId = R.id.textView3;
                    TextView textView3 = ViewLookup.findChildViewById(view, R.id.textView3);
                    if (textView3 != null) {
                        resId = R.id.toggle_image_guide;
                        ImageView imageView = ViewLookup.findChildViewById(view, R.id.toggle_image_guide);
                        if (imageView != null) {
                            // The cast throws ClassCastException if the view passed in is not a
                            // ConstraintLayout, even when all five children exist.
                            return new ActivitySelectKeyboardBinding((ConstraintLayout) view, constraintLayout, textView, textView2, textView3, imageView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    public static ActivitySelectKeyboardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params here, because attachToRoot is false. When attachToParent is true
     * the view is added afterwards, so viewGroup must then be non-null.
     */
    public static ActivitySelectKeyboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_select_keyboard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
