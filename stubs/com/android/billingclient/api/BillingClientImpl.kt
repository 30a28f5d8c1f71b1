// Stand-in for the Google Play Billing service (Google Play Billing is not available here).
// It answers unpaid: no purchases, and a purchase flow that buys nothing.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import billing.BillingClientStateListener
import billing.BillingResult
import billing.BillingResults
import billing.PurchasesUpdatedListener
import billing.SkuDetails
import billing.SkuDetailsParams
import billing.SkuDetailsResponseListener
import billinglog.BillingLogger
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

class BillingClientImpl(
    val enablePendingPurchases: Boolean,
    val context: Context,
    private val purchasesListener: PurchasesUpdatedListener
) : BillingClient() {

    @Volatile
    private var ready = false
    override val isReady get() = ready

    /** Whether the store supports acknowledging purchases. */
    @JvmField
    var k = true

    private val main = Handler(Looper.getMainLooper())

    /**
     * This always reports OK on the next main-looper turn and never calls
     * onBillingServiceDisconnected; the library binds to the Play Store service and can report
     * either.
     */
    override fun startConnection(listener: BillingClientStateListener) {
        main.post {
            ready = true
            listener.onBillingSetupFinished(BillingResults.OK)
        }
    }

    override fun queryPurchases(type: String): PurchasesResult {
        if (!isReady) return PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null)
        // Owned purchases are the process-wide list filled by recordPurchase; any type but inapp
        // gets none, while the library returns subscriptions for subs.
        val owned = if (type == "inapp") synchronized(store) { store.toList() } else emptyList()
        return PurchasesResult(BillingResults.OK, owned)
    }

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        main.post {
            if (!isReady) listener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null)
            else listener.onSkuDetailsResponse(BillingResults.OK, catalog.filter { params.a == "inapp" && params.b?.contains(it.sku) == true })
        }
    }

    override fun launchBillingFlow(activity: Activity, details: SkuDetails): BillingResult {
        if (!isReady) return BillingResults.SERVICE_DISCONNECTED
        // Nothing can be paid here: the flow ends as if the user backed out.
        main.post { purchasesListener.onPurchasesUpdated(BillingResults.USER_CANCELED, emptyList()) }
        return BillingResults.OK
    }

    /** Runs [callable] off the main thread; [timeoutTask] runs on [handler] if it has not finished in time. */
    fun i(callable: Callable<*>, timeoutMs: Long, timeoutTask: Runnable, handler: Handler): Future<*>? {
        val future = try {
            executor.submit(callable)
        } catch (e: RejectedExecutionException) {
            BillingLogger.warn("BillingClient", "Async task throws exception $e")
            return null
        }
        handler.postDelayed({
            if (!future.isDone && !future.isCancelled) {
                future.cancel(true)
                timeoutTask.run()
            }
        }, timeoutMs)
        return future
    }

    fun e(): Handler = main

    fun g(): BillingResult = if (isReady) BillingResults.ERROR else BillingResults.SERVICE_DISCONNECTED

    /** The store's side of acknowledging: marks the owned purchase with [token] acknowledged. */
    fun acknowledge(token: String?): BillingResult {
        // While stallStore is set, this blocks the billing thread, so the timeout that i posts can
        // run first.
        while (stallStore) Thread.sleep(10)
        synchronized(store) {
            val purchase = store.firstOrNull { it.c.optString("purchaseToken") == token } ?: return BillingResults.ITEM_NOT_OWNED
            purchase.c.put("acknowledged", true)
        }
        return BillingResults.OK
    }

    companion object {
        private val catalog = listOf(SkuDetails("prem", "\$1.99"))
        private val store = mutableListOf<Purchase>()
        private val executor = Executors.newCachedThreadPool { Thread(it, "billing").apply { isDaemon = true } }

        /** FOR TESTS ONLY (the app never calls it): the store answers no request until cleared. */
        @Volatile
        @JvmField
        var stallStore = false

        /** FOR TESTS ONLY (the app never calls it): makes the store own a purchase. */
        @JvmStatic
        fun recordPurchase(sku: String, state: Int, acknowledged: Boolean, token: String): Purchase {
            val json = JSONObject().put("productIds", JSONArray().put(sku)).put("purchaseState", state)
                .put("acknowledged", acknowledged).put("purchaseToken", token)
            return Purchase(json.toString()).also { synchronized(store) { store.add(it) } }
        }

        /** FOR TESTS ONLY: empties the store again. */
        @JvmStatic
        fun clearPurchases() = synchronized(store) { store.clear() }
    }
}
