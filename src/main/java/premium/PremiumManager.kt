/*
 * Tracks an in-app "prem" purchase through a Play Billing client and turns the result into a
 * stored premium flag. Construction connects the client at once. After a successful setup,
 * existing "inapp" purchases go through handlePurchases and the "prem" product details are
 * requested; later purchase updates reach handlePurchases through purchaseListener.
 * handlePurchases either sends an acknowledgement, whose outcome goes to statusCallback, or, for a
 * purchase already marked acknowledged, calls setPremium(true) and restarts the app.
 * connectBillingClient reuses a ready client or builds and connects a fresh one before querying
 * details.
 */
package premium

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import billing.AcknowledgePurchaseParams
import billing.AcknowledgeTask
import billing.BillingClientStateListener
import billing.BillingResult
import billing.BillingResults
import billing.PurchasesUpdatedListener
import billing.SkuDetailsParams
import billing.TimeoutTask

import billinglog.BillingLogger

import callbacks.ResultCallback

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.KeyboardEntity

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp

import skudetails.SkuDetailsListener

class PremiumManager(val activity: Activity, val listener: (String) -> Unit) {

    var billingClient: BillingClient? = null
    var statusCallback: ResultCallback = ResultCallback(this)
    /**
     * Every purchase update from the client is routed into handlePurchases; the billing result
     * argument is ignored, so only the list decides what happens.
     */
    val purchaseListener =
        PurchasesUpdatedListener { billingResult, list -> this.handlePurchases(list) }

    init {
        // The client is created during construction, so billingClient is set before any other
        // method runs; the connection itself finishes asynchronously.
        val clienta = BillingClientImpl(
            true,
            activity,
            purchaseListener
        )
        this.billingClient = clienta
        clienta.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Nothing happens unless a of the setup result is 0; both the purchase query and
                // the product query run inside this callback, so they always follow a finished
                // setup.
                if (billingResult.a == 0) {
                    val purchasesResult = billingClient!!.queryPurchases("inapp")
                    // The !! throws if the query result carries no list in a.
                    val purchases = purchasesResult.a!!
                    if (purchases.isNotEmpty()) {
                        handlePurchases(purchases)
                    }
                    val skuList: MutableList<String?> = mutableListOf("prem")
                    billingClient?.let {
                        val params = SkuDetailsParams().apply {
                            this.a =  "inapp"
                            this.b = skuList
                        }
                        it.querySkuDetailsAsync(params, StartupSkuDetailsListener(this@PremiumManager))
                    }
                }
            }

            // A disconnect is not handled here; connectBillingClient is the path that builds a new
            // client.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Only purchases whose skus contain "prem" change anything: state 1 either starts an
     * acknowledgement or grants premium, state 0 revokes it, and any other state or product is
     * left alone.
     */
    fun handlePurchases(list: List<Purchase>) {
        for (purchase in list) {
            if (purchase != null && purchase.skus.contains("prem") && purchase.purchaseState == 1) {
                // optBoolean defaults to true, so a purchase JSON without an "acknowledged" key
                // skips acknowledgement and is granted premium at once.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    val jsonobject = purchase.c
                    // "token" is preferred and "purchaseToken" is the fallback; if both are
                    // missing the result is an empty string, which the isEmpty check below reports
                    // as an invalid token.
                    val str = jsonobject.optString("token", jsonobject.optString("purchaseToken"))
                    val str1 = str
                    require(null != str1) { "Purchase token must be set" }
                    val params = AcknowledgePurchaseParams()
                    params.a = str1

                    // With no client, the acknowledgement for this purchase is skipped and the
                    // loop moves on.
                    val client = billingClient ?: continue
                    val acknowledgePurchaseResponseListener = statusCallback
                    val clientImpl = client as BillingClientImpl
                    // Exactly one outcome is reported to statusCallback per purchase, checked in
                    // order: not ready, empty token, then the k check; the last branch fires only
                    // when the call given the AcknowledgeTask, the 30000 ms limit and its
                    // TimeoutTask returns null, and then g() supplies the reported result.
                    if (!clientImpl.isReady) {
                        acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_DISCONNECTED)
                    } else if (TextUtils.isEmpty(params.a)) {
                        BillingLogger.warn("BillingClient", "Please provide a valid purchase token.")
                        acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(BillingResults.INVALID_PURCHASE_TOKEN)
                    } else if (!clientImpl.k) {
                        acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(BillingResults.FEATURE_NOT_SUPPORTED)
                    } else if (clientImpl.i(
                            AcknowledgeTask(clientImpl, params, acknowledgePurchaseResponseListener),
                            30000L,
                            TimeoutTask(acknowledgePurchaseResponseListener, 0),
                            clientImpl.e()
                        ) == null
                    ) {
                        acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(clientImpl.g())
                    }

                } else {
                    // Within this method premium is granted only here, for a purchase whose JSON
                    // already says it is acknowledged.
                    setPremium(true)
                    android.widget.Toast.makeText(activity, "Premium Purchased", android.widget.Toast.LENGTH_SHORT).show()
                    // Handler() binds to the calling thread's Looper, so this branch must run on a
                    // thread that has one; restartApp ends the process after the 500 ms delay.
                    android.os.Handler().postDelayed({ restartApp() }, 500)
                }
            } else if (purchase == null || !purchase.skus.contains("prem") || purchase.purchaseState != 2) {
                if (purchase != null && purchase.skus.contains("prem") && purchase.purchaseState == 0) {
                    setPremium(false)
                }
            }
        }
    }

    fun queryPurchaseDetails() {
        val skuList: MutableList<String?> = mutableListOf("prem")
        billingClient?.let {
            val params = SkuDetailsParams().apply {
                this.a =  "inapp"
                this.b = skuList
            }
            // Results go to SkuDetailsListener here, whereas the startup query in init uses
            // StartupSkuDetailsListener.
            it.querySkuDetailsAsync(params, SkuDetailsListener(this))
        }
    }

    fun connectBillingClient() {
        val isConnected = billingClient!!.isReady
        Log.e("Infop", "IsReady::" + isConnected)
        // A ready client is reused; otherwise a new client replaces the old one and the details
        // query waits until its setup succeeds.
        if (billingClient != null && billingClient!!.isReady) {
            queryPurchaseDetails()
        } else {
            if (activity == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            if (purchaseListener == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }
            billingClient = BillingClientImpl(
                true,
                activity,
                purchaseListener
            )
            this.billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.a == 0) {
                        queryPurchaseDetails()
                    } else {
                        // On a failed setup, b of the result is shown in a toast and no query is
                        // made.
                        Toast.makeText(activity, "Error " + billingResult.b, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    fun restartApp() {
        val pm = activity.packageManager
        val i = pm.getLaunchIntentForPackage(activity.packageName)
        val componentName = i!!.component
        // makeRestartActivityTask clears the existing task and starts the launch activity as its
        // new root; exiting right after kills the current process so the app starts fresh. The !!
        // above throws if the package has no launch intent.
        val mainIntent = Intent.makeRestartActivityTask(componentName)
        activity.startActivity(mainIntent)
        Runtime.getRuntime().exit(0)
    }

    fun setPremium(prem: Boolean) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val editor = sharedPrefs.edit()
        editor.putBoolean("premium", prem)
        editor.apply()

        // The "premium" row is also written through the phrase DAO on a separate thread; a null
        // database or DAO skips the insert without error.
        Thread { RalvavoApp.getInstance().database?.getPhraseDao()?.insert( // Room refuses the main thread
            KeyboardEntity("premium", null, null, prem)
        ) }.start()
        // Only a grant notifies listener, with "m", one second later on the main thread; revoking
        // stores the flag without a callback.
        if (prem) Handler(Looper.getMainLooper()).postDelayed({ listener.invoke("m") }, 1000)
    }

}
