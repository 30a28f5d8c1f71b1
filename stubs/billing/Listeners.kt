// Stand-in for the Google Play Billing service (Google Play Billing is not available here).
// It answers unpaid: no purchases, and a purchase flow that buys nothing.
package billing

import com.android.billingclient.api.Purchase

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    /**
     * purchases is never null here, while the library's listener may get null.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, details: List<SkuDetails>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
