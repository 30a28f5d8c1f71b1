/*
 * Waits five seconds, then shows a Unity ad using the provider's id for 1. An inline listener
 * ignores start and click, and calls finishUnityShow and onDone on both completion and failure, as
 * UnityInterShowListener does.
 */
package app.ads.display

import android.app.Activity
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import kotlinx.coroutines.delay

class UnityShowJob(
    private val activity: Activity,
    private val controller: AdController,
    private val onDone: () -> Unit,
) {

    suspend operator fun invoke() {
        // Because this delay suspends, cancelling the calling coroutine within these 5 s means
        // UnityAds.show is never reached.
        delay(5_000)
        UnityAds.show(
            activity,
            controller.adUnitProvider?.getAdUnitId(1),
            UnityAdsShowOptions(),
            object : IUnityAdsShowListener {
                override fun onUnityAdsShowStart(placementId: String) {}
                override fun onUnityAdsShowClick(placementId: String) {}

                override fun onUnityAdsShowComplete(
                    placementId: String,
                    state: UnityAds.UnityAdsShowCompletionState
                ) {
                    controller.finishUnityShow()
                    onDone()
                }

                override fun onUnityAdsShowFailure(
                    placementId: String,
                    error: UnityAds.UnityAdsShowError,
                    message: String
                ) {
                    // Same two calls as the completion branch, but with onDone first.
                    onDone()
                    controller.finishUnityShow()
                }
            })
    }
}
