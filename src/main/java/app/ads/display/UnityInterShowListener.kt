/*
 * Unity show listener that ignores start and click events. On completion or failure it calls both
 * finishUnityShow and onDone.
 */
package app.ads.display

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityInterShowListener(
    private val onDone: () -> Unit,
    private val controller: AdController,
) : IUnityAdsShowListener {
    override fun onUnityAdsShowStart(placementId: String) {

    }

    override fun onUnityAdsShowClick(placementId: String) {

    }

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
        // On failure onDone runs before finishUnityShow, the reverse of the completion order.
        onDone()
        controller.finishUnityShow()
    }
}
