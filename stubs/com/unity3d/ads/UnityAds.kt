// Stand-in for the Unity Ads SDK (not available here): showing a placement. On the main looper a
// placement id shows and completes; a missing one fails.
package com.unity3d.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper

object UnityAds {
    enum class UnityAdsShowCompletionState { COMPLETED }
    enum class UnityAdsShowError { INVALID_ARGUMENT }

    @JvmStatic
    fun show(activity: Activity, placementId: String?, showOptions: UnityAdsShowOptions, showListener: IUnityAdsShowListener) {
        // Shows no ad and ignores the activity, the options and initialization, unlike the SDK,
        // which displays the ad and reports NOT_INITIALIZED beforehand.
        Handler(Looper.getMainLooper()).post {
            if (placementId.isNullOrBlank()) {
                showListener.onUnityAdsShowFailure("", UnityAdsShowError.INVALID_ARGUMENT, "Placement id is missing")
            } else {
                showListener.onUnityAdsShowStart(placementId)
                showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED)
            }
        }
    }
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowStart(placementId: String)
    fun onUnityAdsShowClick(placementId: String)
    fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)
    fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String)
}

class UnityAdsShowOptions
