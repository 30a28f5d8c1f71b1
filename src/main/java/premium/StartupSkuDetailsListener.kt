/*
 * A null list, or one with no "prem" entry, does nothing; otherwise only the first match's price
 * reaches the PremiumManager listener.
 */
package premium

import billing.BillingResult
import billing.SkuDetails
import billing.SkuDetailsResponseListener

/** Hands the store's price of "prem" to the premium screen. */
class StartupSkuDetailsListener(val pm: PremiumManager) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, details: List<SkuDetails>?) {
        details?.firstOrNull { it.sku == "prem" }?.let { pm.listener(it.price) }
    }
}
