/*
 * Reacts to a product details reply from the billing client.
 */
package skudetails

import billing.BillingResult
import billing.SkuDetails
import billing.SkuDetailsResponseListener
import premium.PremiumManager

/** Starts the store's purchase flow for "prem" once its details arrive. */
class SkuDetailsListener(val pm: PremiumManager) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, details: List<SkuDetails>?) {
        // A null or prem-less list stops here; the flow then needs billingResult.a to be 0 and a
        // non-null pm.billingClient.
        val prem = details?.firstOrNull { it.sku == "prem" } ?: return
        if (billingResult.a == 0) pm.billingClient?.launchBillingFlow(pm.activity, prem)
    }
}
