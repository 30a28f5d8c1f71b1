/*
 * Restores premium status on click by reading the in-app purchases from the premium activity's
 * billing helper and setting the premium flag from each purchase found.
 */
package app.ui.listeners

import android.os.Handler
import android.view.View
import android.widget.Toast
import com.android.billingclient.api.Purchase
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.PremiumActivity

class RestorePurchasesListener(val activity: PremiumActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val helper = activity.purchaseHelper
        // With no helper, or with an empty purchase list, the click does nothing and shows no
        // toast.
        if (helper != null) {
            // The "inapp" type limits the query to one-time products, not subscriptions.
            var purchaseResult = helper.billingClient?.queryPurchases("inapp")
            var lst = purchaseResult!!.a as List<Purchase>

            if (lst.isNotEmpty()) {
                for (purchase in lst) {
                    try {
                        // skus is a list of product ids, so contains below checks for an element
                        // equal to "prem", not a substring.
                        val skuId = purchase.skus
                        val state = purchase.purchaseState

                        // Every purchase in the list sets the flag, so the last purchase examined
                        // decides the final premium state.
                        if (skuId.contains("prem") && state == 1) {
                            helper.setPremium(true)
                            Toast.makeText(
                                helper.activity,
                                "Purchase Restored",
                                Toast.LENGTH_SHORT
                            ).show()
                            // Handler() binds to the calling thread's looper, which is the UI
                            // thread because onClick runs there, and the runnable fires 600 ms
                            // after the toast.
                            Handler().postDelayed(
                                DispatchRunnable(
                                    helper,
                                    1
                                ), 600
                            )
                        } else {
                            helper.setPremium(false)
                            Toast.makeText(
                                helper.activity,
                                "Premium not purchased, sorry",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }
}
