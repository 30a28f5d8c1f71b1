// Stand-in for the Google Play Billing service (Google Play Billing is not available here).
// It answers unpaid: no purchases, and a purchase flow that buys nothing.
package com.android.billingclient.api

import android.app.Activity
import billing.BillingClientStateListener
import billing.BillingResult
import billing.SkuDetails
import billing.SkuDetailsParams
import billing.SkuDetailsResponseListener

abstract class BillingClient {
    abstract val isReady: Boolean
    abstract fun startConnection(listener: BillingClientStateListener)
    /** Owned purchases of [type] ("inapp"); [PurchasesResult.a] is null when not connected. */
    abstract fun queryPurchases(type: String): PurchasesResult
    abstract fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener)
    /** Opens the store's purchase screen; the outcome goes to the PurchasesUpdatedListener. */
    abstract fun launchBillingFlow(activity: Activity, details: SkuDetails): BillingResult
}

class PurchasesResult(val b: BillingResult, val a: List<Purchase>?)
