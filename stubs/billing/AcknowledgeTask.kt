// Stand-in for the Google Play Billing service (Google Play Billing is not available here).
// It answers unpaid: no purchases, and a purchase flow that buys nothing.
package billing

import com.android.billingclient.api.BillingClientImpl
import java.util.concurrent.Callable

/** Asks the store to acknowledge the purchase with token [params].a; the answer goes to [listener] on the main thread. */
class AcknowledgeTask(
    val client: BillingClientImpl,
    val params: AcknowledgePurchaseParams,
    val listener: AcknowledgePurchaseResponseListener
) : Callable<Any?> {
    override fun call(): Any? {
        // Only the in-process purchase list is changed; the library sends the acknowledgement to
        // the Play Store.
        val result = client.acknowledge(params.a)
        client.e().post { listener.onAcknowledgePurchaseResponse(result) }
        return null
    }
}

/** Reports to [listener] that request [kind] (0 = acknowledge) got no answer in time. */
class TimeoutTask(val listener: AcknowledgePurchaseResponseListener, val kind: Int) : Runnable {
    override fun run() {
        billinglog.BillingLogger.warn("BillingClient", "Request $kind timed out")
        listener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_TIMEOUT)
    }
}
