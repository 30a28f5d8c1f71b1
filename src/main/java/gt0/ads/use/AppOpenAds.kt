/*
 * Construction registers for activity lifecycle callbacks and starts the first load, so one
 * instance serves the whole app. The loaded ad sits in a single field: any activity start takes
 * it, clears the field and shows it. The next load begins only when that ad is dismissed or fails
 * to show. A failed load is logged and not retried, which leaves ad null, so later starts show
 * nothing.
 */
package gt0.ads.use

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** Loads an app-open ad and shows it when an activity starts, then loads the next one. */
class AppOpenAds(private val app: Application, private val unitId: String) : Application.ActivityLifecycleCallbacks {
    private var ad: AppOpenAd? = null

    init {
        app.registerActivityLifecycleCallbacks(this)
        load()
    }

    private fun load() = AppOpenAd.load(app, unitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            Log.d("GT0ADS", "APP OPEN LOADED")
            this@AppOpenAds.ad = ad
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            Log.d("GT0ADS", "APP OPEN FAILED ${error.message}")
        }
    })

    override fun onActivityStarted(activity: Activity) {
        val shown = ad ?: return
        // For premium users the loaded ad stays in the field, neither shown nor dropped.
        if (PreferenceManager.getDefaultSharedPreferences(app).getBoolean("premium", false)) return
        // Cleared before the show, so another activity start during this show finds nothing to
        // show again.
        ad = null
        shown.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Log.d("GT0ADS", "APP OPEN SHOWN")
            }

            override fun onAdDismissedFullScreenContent() = load()
            override fun onAdFailedToShowFullScreenContent(error: AdError) = load()
        }
        shown.show(activity)
    }

    // Only starts matter here.
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
