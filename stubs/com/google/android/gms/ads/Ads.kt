// Stand-in for the Google Mobile Ads SDK (not available here): initialization, requests, errors,
// full-screen callbacks, the banner view and the native-ad loader. Results come on the main looper:
// a non-empty ad unit id loads an ad, an empty one fails with "no fill".
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

internal fun onMain(task: () -> Unit) {
    Handler(Looper.getMainLooper()).post(task)
}

internal fun noFill(unitId: String) = LoadAdError(3, "No fill for ad unit '$unitId'")

/** Loads an ad of type [T] for [unitId] and reports it to [callback] on the main looper. */
internal fun <T> loadFor(unitId: String, callback: AdLoadCallback<T>, make: () -> T) = onMain {
    if (unitId.isBlank()) callback.onAdFailedToLoad(noFill(unitId)) else callback.onAdLoaded(make())
}

object MobileAds {
    /** Reports completion on the main looper, as the SDK does once its adapters are set up. */
    @JvmStatic
    fun initialize(context: Context, listener: () -> Unit) = onMain(listener)
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

enum class AdFormat { INTERSTITIAL, REWARDED }

abstract class AdLoadCallback<T> {
    abstract fun onAdLoaded(ad: T)
    abstract fun onAdFailedToLoad(error: LoadAdError)
}

/** Hooks of a full-screen ad; each one does nothing unless overridden. */
open class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

/**
 * A full-screen ad shows once: shown, then dismissed; a second show fails, and so does a show over
 * an activity that is finishing (the app has left the foreground).
 */
abstract class FullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var used = false

    fun show(activity: android.app.Activity) = onMain {
        val callback = fullScreenContentCallback
        if (used) {
            callback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown."))
        } else if (activity.isFinishing) {
            callback?.onAdFailedToShowFullScreenContent(AdError(3, "The app is not in the foreground."))
        } else {
            used = true
            // Dismissal follows at once in the same main-looper task, whereas the SDK reports it
            // only when the user closes the ad.
            callback?.onAdShowedFullScreenContent()
            callback?.onAdDismissedFullScreenContent()
        }
    }
}

/** Hooks of a banner or native load; each one does nothing unless overridden. */
open class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var adListener: AdListener? = null
    private var size: AdSize? = null

    fun setAdSize(size: AdSize) {
        this.size = size
    }

    fun loadAd(request: AdRequest) {
        // Only the size is checked here; the SDK also throws when no unit id is set, where this
        // stub reports no fill.
        val size = checkNotNull(size) { "The ad size must be set before loadAd is called." }
        onMain {
            if (adUnitId.isBlank()) {
                adListener?.onAdFailedToLoad(noFill(adUnitId))
            } else {
                // No ad content is shown; the view only reserves the banner height, e.g. 50 dp at
                // density 2 gives 100 px.
                minimumHeight = (size.height * resources.displayMetrics.density).toInt()
                adListener?.onAdLoaded()
            }
        }
    }
}

class AdLoader private constructor(
    private val unitId: String,
    private val onNative: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?,
) {
    fun loadAd(request: AdRequest) = onMain {
        if (unitId.isBlank()) listener?.onAdFailedToLoad(noFill(unitId))
        else onNative?.onNativeAdLoaded(NativeAd("Ad unit $unitId", "Sponsored content", "Open", null))
    }

    class Builder(context: Context, private val unitId: String) {
        private var onNative: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onNative = listener }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(unitId, onNative, listener)
    }
}
