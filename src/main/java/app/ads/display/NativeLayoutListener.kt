/*
 * Waits for the container's first layout, converts its pixel height to dp and picks an ad format:
 * a big native ad, a small native ad, or a frame ad. The native branches reuse an ad already held
 * by the controller or wait for a new preload. They render it, clear the stored ad, then call
 * finishNativeShow.
 */
package app.ads.display

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class NativeLayoutListener(
    private val layout: FrameLayout,
    private val controller: AdController,
    private val activity: Activity,
) : ViewTreeObserver.OnGlobalLayoutListener {


    override fun onGlobalLayout() {
        // The listener removes itself on its first call, so the measurement and ad request happen
        // once per listener.
        layout.viewTreeObserver.removeGlobalOnLayoutListener(this)
        val height = layout.height
        // Example: 840 px tall with densityDpi 420 gives 420 / 160 = 2.625, so 840 / 2.625 = 320 dp,
        // which takes the big-native branch.
        val density =
            controller.application.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        // Pick the ad format from the available height in dp
        val dpHeight = (height / density).roundToInt()
        // Thresholds are tested top-down, so 200 dp fails the first and takes the small-native
        // branch.
        when {
            dpHeight >= 270 -> {
                controller.scope.launch {
                    Log.e("GT0ADS", "Showing big native ad. Preloaded :${controller.nativeAd != null}")
                    if (controller.nativeAd == null) {
                        // With nothing preloaded, the coroutine suspends until the Deferred from
                        // preloadNative completes.
                        controller.nativeAd = controller.preloadNative().await()
                    }
                    Log.e("GT0ADS", "Showing big native ad. Load status : ${controller.nativeAd != null}")
                    controller.nativeRenderer.showNativeAd(layout, false, controller.nativeAd)
                    // The stored ad is cleared after rendering, so a later show requests a new ad
                    // instead of reusing this one.
                    controller.nativeAd = null
                    controller.finishNativeShow()
                }
            }

            dpHeight >= 150 -> {
                controller.scope.launch {
                    if (controller.nativeAd == null) {
                        controller.nativeAd = controller.preloadNative().await()
                    }
                    // The true flag is the only difference from the big branch's call.
                    controller.nativeRenderer.showNativeAd(layout, true, controller.nativeAd)
                    controller.nativeAd = null
                    controller.finishNativeShow()
                }
            }

            // Below 50 dp nothing is shown.
            dpHeight >= 50 -> {
                // From 50 to 149 dp the frame ad is shown directly, without launching a coroutine.
                controller.showFrameAd(activity, layout)
            }
        }
    }
}
