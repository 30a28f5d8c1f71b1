// Stand-in for the Google Play Billing service (Google Play Billing is not available here).
// It answers unpaid: no purchases, and a purchase flow that buys nothing.
package billing

/** [a] product type ("inapp"), [b] the product ids asked for. */
class SkuDetailsParams {
    var a: String? = null
    var b: List<String?>? = null
}

/** A catalog entry: product id and its formatted price. */
class SkuDetails(val sku: String, val price: String)

/** [a] the purchase token to acknowledge. */
class AcknowledgePurchaseParams {
    var a: String? = null
}
