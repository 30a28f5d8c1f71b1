/*
 * Serves every ad the app shows and is shared through dependency injection as the AdManager. Two
 * one-shot signals gate startup: the ad SDK's init callback completes sdkReady and loadAd
 * completes unitsReady. initialize waits for both before telling its listener, so it does not
 * return until loadAd has been called. Unit ids come from loadAd's line, or earlier from the first
 * line of the adunits.txt asset. The interstitial and the native ad are cached in fields and
 * reloaded after each show, and premium users skip every ad.
 */
package app.ads.display

import adlistener.AdvertisingInitListener
import adloading.AdUnitProvider
import ads.NativeAdPresenter
import android.app.Activity
import android.app.Application
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Joins the ad parts. Unit ids by index in adunits.txt: 0 banner, 1 interstitial (also the Unity
 * placement), 3 native, 5 app open. Premium users get no ads: every callback runs at once.
 */
class AdController(val application: Application) : AdManager {
    /**
     * Runs on the main thread; the SupervisorJob keeps one failed launch from cancelling the rest
     * of the scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val interLoader = InterLoader()
    val nativeRenderer = NativeAdPresenter()
    /**
     * Null until loadAd or getAdUnits runs; after that, getAdUnits returns it unchanged and only
     * loadAd replaces it.
     */
    var adUnitProvider: AdUnitProvider? = null
    var interAd: InterstitialAd? = null
    var nativeAd: NativeAd? = null
    private val sdkReady = CompletableDeferred<Boolean>()
    /**
     * Completed by loadAd; initialize waits on it, so listeners hear nothing until the unit ids
     * are set.
     */
    private val unitsReady = CompletableDeferred<Unit>()

    inner class InterLoader {
        fun load(adUnitId: String, cb: (InterstitialAd?) -> Unit) =
            InterstitialAd.load(application, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = cb(ad)
                override fun onAdFailedToLoad(error: LoadAdError) = cb(null)
            })
    }

    private fun isPremium() =
        PreferenceManager.getDefaultSharedPreferences(application).getBoolean("premium", false)

    override suspend fun initialize(listener: AdvertisingInitListener) {
        // The SDK reports the end of init through this callback, and awaiting the deferred turns
        // that callback into a suspension point.
        MobileAds.initialize(application) { sdkReady.complete(true) }
        sdkReady.await()
        unitsReady.await()
        listener.onAdvertisingCoreInitialized()
    }

    override suspend fun loadAd(adUnitIds: String) {
        adUnitProvider = AdUnitProvider(adUnitIds)
        unitsReady.complete(Unit)
        clearInter()
    }

    /** Drops the shown interstitial and preloads the next one. */
    fun clearInter() {
        // Cleared first, so a show requested before the new load finishes falls back to Unity
        // rather than reusing the ad just shown.
        interAd = null
        interLoader.load(getAdUnits().getAdUnitId(1)) { interAd = it }
    }

    override suspend fun showAdWithId(adUnitId: String, callback: () -> Unit, isFinish: Boolean) =
        if (isPremium()) callback() else DelayedDoneJob(callback)()

    override suspend fun showInterstitial(activity: Activity, callback: () -> Unit) {
        val ad = interAd
        // Premium comes first, then a loaded interstitial, which gets its full-screen callback
        // before it shows. With none loaded, the Unity placement at id 1 is shown, and that id is
        // null if no provider has been built yet.
        when {
            isPremium() -> callback()
            ad != null -> {
                ad.fullScreenContentCallback = InterFullScreenCallback(this, callback)
                ad.show(activity)
            }
            else -> UnityAds.show(activity, adUnitProvider?.getAdUnitId(1), UnityAdsShowOptions(), UnityInterShowListener(callback, this))
        }
    }

    override suspend fun showRewardedAd(activity: Activity, callback: () -> Unit) {
        if (isPremium()) return callback()
        getAdUnits() // the splash asks before loadAd: the unit ids come from the asset then
        // Unity stands in when the ad SDK has not reported ready within 3 s
        if (withTimeoutOrNull(3_000) { sdkReady.await() } == true) DelayedInterJob(callback, this, activity)(scope)
        else scope.launch { UnityShowJob(activity, this@AdController, callback)() }
    }

    override suspend fun showBanner(activity: Activity, container: FrameLayout) {
        if (isPremium()) container.visibility = View.GONE
        else container.viewTreeObserver.addOnGlobalLayoutListener(NativeLayoutListener(container, this, activity))
    }

    /**
     * Lazy: the first call reads only the first line of adunits.txt. A missing asset, an empty one
     * or a read error gives an empty line, so every id comes out as "". The result is cached until
     * loadAd replaces it.
     */
    override fun getAdUnits() = adUnitProvider ?: AdUnitProvider(
        runCatching { application.assets.open("adunits.txt").bufferedReader().use { it.readLine() } }.getOrNull().orEmpty()
    ).also { adUnitProvider = it }

    /** Completes with the loaded native ad, or null when the load fails. */
    fun preloadNative(): Deferred<NativeAd?> {
        // Completed by whichever load callback fires first; any later complete is ignored.
        val result = CompletableDeferred<NativeAd?>()
        AdLoader.Builder(application, getAdUnits().getAdUnitId(3))
            .forNativeAd { result.complete(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    result.complete(null)
                }
            })
            .build().loadAd(AdRequest.Builder().build())
        return result
    }

    /** The shown native ad was used up: preload the next one. */
    fun finishNativeShow() {
        // nativeAd keeps its old value until this load ends, then holds the new ad, or null if the
        // load failed.
        scope.launch { nativeAd = preloadNative().await() }
    }

    /** A banner fills the frame; the frame hides when none loads. */
    fun showFrameAd(activity: Activity, frame: FrameLayout) {
        val banner = AdView(activity)
        banner.setAdSize(AdSize.BANNER)
        banner.adUnitId = getAdUnits().getAdUnitId(0)
        banner.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                frame.visibility = View.GONE
            }
        }
        frame.removeAllViews()
        frame.addView(banner)
        banner.loadAd(AdRequest.Builder().build())
    }

    /** Unity filled in for a missing interstitial: try to have one for the next show. */
    fun finishUnityShow() {
        if (interAd == null) clearInter()
    }
}
