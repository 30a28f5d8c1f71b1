// Stand-in for the Google Play Billing service (Google Play Billing is not available here).
// It answers unpaid: no purchases, and a purchase flow that buys nothing.
package billing

/** [a] response code (0 = OK), [b] debug message. */
class BillingResult(@JvmField val a: Int, @JvmField val b: String)

object BillingResults {
    @JvmField val OK = BillingResult(0, "")
    @JvmField val USER_CANCELED = BillingResult(1, "User canceled.")
    @JvmField val SERVICE_DISCONNECTED = BillingResult(-1, "Service connection is disconnected.")
    @JvmField val FEATURE_NOT_SUPPORTED = BillingResult(-2, "Client does not support acknowledging purchases.")
    @JvmField val SERVICE_TIMEOUT = BillingResult(-3, "Timeout communicating with service.")
    @JvmField val INVALID_PURCHASE_TOKEN = BillingResult(5, "Invalid purchase token.")
    @JvmField val ERROR = BillingResult(6, "Internal error.")
    @JvmField val ITEM_NOT_OWNED = BillingResult(8, "Item not owned.")
}
