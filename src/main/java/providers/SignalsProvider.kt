/*
 * Declares the one call a signals collector offers, taking a Context, two arrays of unit ids and
 * the handler that receives the result.
 */
package providers

import android.content.Context
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler

interface SignalsProvider {
    /** Collects a query per interstitial and rewarded unit and reports them to [signalsHandler]. */
    fun collectSignals(
        context: Context,
        interstitials: Array<String>,
        rewardedVideos: Array<String>,
        signalsHandler: SignalsHandler,
    )
}
