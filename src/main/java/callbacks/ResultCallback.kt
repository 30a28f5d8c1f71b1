/*
 * Sets premium through the PremiumManager only when the result's a is 0; a repeated successful
 * answer just sets the same flag again.
 */
package callbacks

import billing.AcknowledgePurchaseResponseListener
import billing.BillingResult
import premium.PremiumManager

/** The store's answer to acknowledging a purchase: once acknowledged, the user is premium. */
class ResultCallback(val pm: PremiumManager) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Any other code (disconnected, bad token, timeout...) leaves the state as it is.
        if (billingResult.a == 0) pm.setPremium(true)
    }
}
