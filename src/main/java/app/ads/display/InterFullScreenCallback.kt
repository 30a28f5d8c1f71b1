/*
 * Full-screen listener for the controller's stored interstitial, where dismissal and a failed show
 * run the same teardown in the same order.
 */
package app.ads.display

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Drops the controller's interstitial on dismiss or failed show; both call onDone.
 */
class InterFullScreenCallback(
    private val controller: AdController,
    private val onDone: () -> Unit
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // The listener is detached while interAd still points at the ad, because once the field is
        // nulled there is nothing left to detach.
        controller.interAd?.fullScreenContentCallback = null
        controller.interAd = null
        onDone()
        // clearInter runs after onDone, so onDone already sees interAd as null.
        controller.clearInter()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        controller.interAd?.fullScreenContentCallback = null
        controller.interAd = null
        onDone()
        controller.clearInter()
    }
}
