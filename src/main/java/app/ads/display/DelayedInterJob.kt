/*
 * Races a seven-second timeout against loading an interstitial through the controller's loader. It
 * calls onDone when the ad is dismissed, fails to show, or comes back null. Both racing coroutines
 * are children of one shared Job, so whichever side finishes first cancels that Job and stops the
 * other.
 */
package app.ads.display

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedInterJob(
    private val onDone: () -> Unit,
    private val controller: AdController,
    private val activity: Activity,
) {

    operator fun invoke(scope: CoroutineScope) {
        // Shared job: a timeout and the interstitial load race, whichever finishes first cancels it
        val job = Job()
        scope.launch(job) {
            // If the loader has not answered within 7 s, onDone runs here, and cancelling the
            // shared job also cancels the coroutine still waiting on the load.
            delay(7_000)
            onDone()
            job.cancel()
            Log.d("GT0ADS", "JOB CANCEL TIMEOUT")
        }
        scope.launch(job) {
            controller.interLoader.load(
                adUnitId = controller.adUnitProvider?.getAdUnitId(1).toString()
            ) { ad: InterstitialAd? ->
                if (ad == null) {
                    Log.d("GT0ADS", "SPLASH INTER IS NULL")
                    // A null ad still waits 3 s before onDone, and this runs on the controller's
                    // scope, so cancelling the shared job does not stop it.
                    controller.scope.launch { delay(3_000); onDone() }
                } else {
                    controller.scope.launch {
                        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                // Detaching the callback on either outcome means later events from
                                // this ad reach no listener.
                                ad.fullScreenContentCallback = null
                                onDone()
                            }

                            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                                super.onAdFailedToShowFullScreenContent(error)
                                ad.fullScreenContentCallback = null
                                onDone()
                            }
                        }
                        ad.show(activity)
                    }
                }
                Log.d("GT0ADS", "JOB CANCEL LOADED INTER")
                // This runs after either branch, cancelling the timeout coroutine before its delay
                // ends so it does not call onDone as well.
                job.cancel()
            }
        }
    }
}
