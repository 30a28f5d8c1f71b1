/*
 * Binds the dialog_new_phrase layout, giving callers an action button, a close image, two EditText
 * fields for content and name, and a title. inflate builds the tree and calls bind, which checks
 * the five children in a fixed order and throws NullPointerException with the resource name of the
 * first one it cannot find. A root that is not a ConstraintLayout fails the cast instead.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R;

import viewutils.ViewLookup;

/**
 * One binding corresponds to one inflated dialog view, and its final fields are fixed at
 * construction.
 */
public final class DialogNewPhraseBinding {
    public final ConstraintLayout rootView;
    public final Button actionBtn;
    public final ImageView close;
    public final EditText editTextContent;
    public final EditText editTextName;
    public final TextView title;

    /**
     * editText is the content field and editText2 the name field, matching the order in which bind
     * looks up edit_text_content and then edit_text_name. Both are EditText, so swapping them
     * compiles but binds the wrong views.
     */
    public DialogNewPhraseBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView, EditText editText, EditText editText2, TextView textView) {
        this.rootView = constraintLayout;
        this.actionBtn = button;
        this.close = imageView;
        this.editTextContent = editText;
        this.editTextName = editText2;
        this.title = textView;
    }

    /**
     * If action_btn is found but close is not, i is R.id.close when the chain falls through, so
     * the exception message names close.
     */
    public static DialogNewPhraseBinding bind(View view) {
        int i = R.id.action_btn;
        Button button = ViewLookup.findChildViewById(view, i);
        if (button != null) {
            i = R.id.close;
            ImageView imageView = ViewLookup.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.edit_text_content;
                EditText editText = ViewLookup.findChildViewById(view, i);
                if (editText != null) {
                    i = R.id.edit_text_name;
                    EditText editText2 = ViewLookup.findChildViewById(view, i);
                    if (editText2 != null) {
                        i = R.id.title;
                        TextView textView = ViewLookup.findChildViewById(view, i);
                        if (textView != null) {
                            return new DialogNewPhraseBinding((ConstraintLayout) view, button, imageView, editText, editText2, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogNewPhraseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attachToRoot false lets its layout params apply without attaching. attachToParent
     * true attaches the view manually and then needs a non-null viewGroup.
     */
    public static DialogNewPhraseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_new_phrase, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
