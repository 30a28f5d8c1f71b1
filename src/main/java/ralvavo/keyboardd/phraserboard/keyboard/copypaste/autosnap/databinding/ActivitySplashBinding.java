/*
 * Binds the activity_splash layout, whose root must be a ConstraintLayout holding a ProgressBar
 * with id progressBar and a ScrollingImageView with id scrolling_background. inflate creates the
 * tree without attaching it unless asked, then bind checks both children in order and throws
 * NullPointerException naming the first one missing.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.q42.android.scrollingimageview.ScrollingImageView;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R;

import viewutils.ViewLookup;

public final class ActivitySplashBinding {
    public ActivitySplashBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, ScrollingImageView scrollingImageView) {
    }

    public static ActivitySplashBinding bind(View view) {
        int i = R.id.progressBar;
        ProgressBar progressBar = ViewLookup.findChildViewById(view, i);
        if (progressBar != null) {
            i = R.id.scrolling_background;
            ScrollingImageView scrollingImageView = ViewLookup.findChildViewById(view, i);
            if (scrollingImageView != null) {
                return new ActivitySplashBinding((ConstraintLayout) view, progressBar, scrollingImageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is used only for layout params during inflation. With attachToParent true it must
     * be non-null, because the root is added to it before bind runs.
     */
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
