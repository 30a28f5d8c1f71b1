/*
 * Declares the ad backend contract: initialize with a listener, load by unit id, then show
 * rewarded, interstitial, banner or id-chosen ads.
 */
package app.ads.display

import adloading.AdUnitProvider
import adlistener.AdvertisingInitListener
import android.app.Activity
import android.widget.FrameLayout

interface AdManager {
    suspend fun initialize(listener: AdvertisingInitListener)
    suspend fun loadAd(adUnitIds: String)
    suspend fun showAdWithId(adUnitId: String, callback: () -> Unit, isFinish: Boolean)
    suspend fun showInterstitial(activity: Activity, callback: () -> Unit)
    suspend fun showRewardedAd(activity: Activity, callback: () -> Unit)
    suspend fun showBanner(activity: Activity, container: FrameLayout)
    /**
     * This is the only non-suspending member, so callers can read the ad units without a
     * coroutine.
     */
    fun getAdUnits(): AdUnitProvider
}
