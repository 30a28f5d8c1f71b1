// Stand-in for the Google Play Billing service (Google Play Billing is not available here).
// It answers unpaid: no purchases, and a purchase flow that buys nothing.
package com.android.billingclient.api

import org.json.JSONObject

/** A purchase as the store describes it in JSON: productIds, purchaseState, purchaseToken, acknowledged. */
class Purchase(json: String) {
    @JvmField val c = JSONObject(json)

    /**
     * Only productIds is read; the library also falls back to a single productId.
     */
    val skus: ArrayList<String>
        get() {
            val ids = c.optJSONArray("productIds")
            return ArrayList((0 until (ids?.length() ?: 0)).map { ids!!.getString(it) })
        }

    /** 0 unspecified, 1 purchased, 2 pending. */
    val purchaseState: Int get() = c.optInt("purchaseState")
}
