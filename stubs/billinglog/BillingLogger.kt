// Stand-in for the Google Play Billing service (Google Play Billing is not available here).
// It answers unpaid: no purchases, and a purchase flow that buys nothing.
package billinglog

import android.util.Log

object BillingLogger {
    @JvmStatic
    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
