// Stand-in for the Google Mobile Ads SDK (not available here): a native ad's assets and the views
// that show them.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAd(val headline: String?, val body: String?, val callToAction: String?, val icon: Image?) {
    class Image(val drawable: Drawable?)

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    private var ad: NativeAd? = null

    /** Binds the ad to this view; the call-to-action view becomes its click target. */
    fun setNativeAd(ad: NativeAd) {
        this.ad = ad
        // Only this flag is set; the SDK also tracks clicks and impressions on the registered
        // views.
        callToActionView?.isClickable = true
    }
}
