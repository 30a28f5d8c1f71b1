// Stand-in for the Unity Ads SDK (not available here): the receiver of collected ad signals.
package com.unity3d.services.ads.gmascar.handlers

interface SignalsHandler {
    fun onSignalsCollected(signals: String)
    fun onSignalsCollectionFailed(errorMessage: String)
}
