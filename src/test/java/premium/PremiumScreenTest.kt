/*
 * Drives PremiumActivity against BillingClientImpl, whose purchases and store stalls the test
 * controls through static members. record adds a purchase of "prem" with a state, an acknowledged
 * flag and a token before or after the screen starts. The outcome is checked in two places, the
 * "premium" preference and the "premium" row from the DAO, both absent when nothing changed. The
 * tests cover the shown price, buy and restore, start-up handling of each purchase state,
 * acknowledging, an empty token and a store that never answers.
 */
package premium

import android.preference.PreferenceManager
import com.android.billingclient.api.BillingClientImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.PremiumActivity
import support.waitUntil
import java.util.concurrent.TimeUnit

// No test may advance the main clock past a posted restartApp (500/600 ms): it exits the process.
@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {
    /**
     * BillingClientImpl keeps its state in static members, so each test resets it to keep
     * purchases and stalls from leaking into the next one.
     */
    @After
    fun tearDown() {
        stopKoin()
        BillingClientImpl.clearPurchases()
        BillingClientImpl.stallStore = false
    }

    private fun start() = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
    /**
     * Every purchase is for product "prem"; the token defaults to "tok" so that only the
     * empty-token test differs.
     */
    private fun record(state: Int, acknowledged: Boolean, token: String = "tok") =
        BillingClientImpl.recordPurchase("prem", state, acknowledged, token)

    /**
     * A getter, so each read uses the current test's application.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    /**
     * The DAO is queried off the main thread; a null result means no premium row was written.
     */
    private fun row() = runBlocking(Dispatchers.IO) { RalvavoApp.getInstance().database!!.getPhraseDao().getByKey("premium") }
    /**
     * Checks whether any log entry under tag "BillingClient" contains the given text.
     */
    private fun billingLog(text: String) = ShadowLog.getLogsForTag("BillingClient").any { it.msg.contains(text) }

    /**
     * Waits for the database row first, because it is written asynchronously, then checks that the
     * preference agrees.
     */
    private fun assertPremium(on: Boolean) {
        waitUntil { row()?.premium == on }
        // The default is !on, so a missing preference fails the check.
        assertEquals(on, prefs.getBoolean("premium", !on))
    }

    /**
     * Nothing was written: no preference key and no database row.
     */
    private fun assertUnchanged() {
        assertFalse(prefs.contains("premium"))
        assertNull(row())
    }

    @Test
    fun showsThePriceOfPremFromTheStore() {
        // The price comes from the store's product details and is prefixed with "for ".
        assertEquals("for \$1.99", start().binding.price.text.toString())
    }

    @Test
    fun buyingWithEitherButtonLeavesPremiumOff() {
        val activity = start()
        activity.binding.buyBtn.performClick()
        activity.binding.buyBtnSecond.performClick()
        // Runs the tasks due now without moving the clock, which stays within the rule above.
        ShadowLooper.idleMainLooper()
        assertUnchanged()
    }

    @Test
    fun restoreWithNoPurchaseChangesNothing() {
        start().binding.restoreBtn.performClick()
        // With nothing to restore, no toast is shown.
        assertNull(ShadowToast.getLatestToast())
        assertUnchanged()
    }

    @Test
    fun restoreWithARecordedPurchaseMakesTheUserPremium() {
        val activity = start()
        // Recorded after start, so only the restore click can find this purchase.
        record(1, true)
        activity.binding.restoreBtn.performClick()
        // The toast text tells a restore apart from the start-up path, which shows "Premium
        // Purchased".
        assertEquals("Purchase Restored", ShadowToast.getTextOfLatestToast())
        assertPremium(true)
    }

    @Test
    fun closeAndBackFinishTheScreen() {
        val closed = start()
        closed.binding.closeBtn.performClick()
        assertTrue(closed.isFinishing)
        val backed = start()
        backed.onBackPressed()
        assertTrue(backed.isFinishing)
    }

    @Test
    fun anAcknowledgedPurchaseAtStartMakesTheUserPremium() {
        // Recorded before start, so the start-up purchase query finds it.
        record(1, true)
        start()
        assertEquals("Premium Purchased", ShadowToast.getTextOfLatestToast())
        assertPremium(true)
    }

    @Test
    fun anUnacknowledgedPurchaseIsAcknowledgedThenMakesTheUserPremium() {
        // Unacknowledged, so premium comes only after the acknowledge succeeds.
        record(1, false)
        start()
        assertPremium(true)
    }

    @Test
    fun aPendingPurchaseChangesNothing() {
        // State 2 leaves both stores untouched.
        record(2, false)
        start()
        assertUnchanged()
    }

    @Test
    fun aPurchaseInStateZeroTurnsPremiumOff() {
        // State 0 writes premium as off, so both the row and the preference exist with false.
        record(0, true)
        start()
        assertPremium(false)
    }

    @Test
    fun acknowledgingWhileTheStoreIsNotReadyChangesNothing() {
        val activity = start()
        val purchase = record(1, false)
        // A new PremiumManager whose store connection is not ready; handling the purchase must
        // write nothing.
        PremiumManager(activity) {}.handlePurchases(listOf(purchase))
        assertUnchanged()
    }

    @Test
    fun anEmptyTokenIsNotSentToTheStore() {
        record(1, false, token = "")
        start()
        // The empty token is rejected with a log entry before any request reaches the store.
        assertTrue(billingLog("valid purchase token"))
        assertUnchanged()
    }

    @Test
    fun anUnansweredAcknowledgeTimesOutWithoutChange() {
        // The store takes requests but never answers them.
        BillingClientImpl.stallStore = true
        record(1, false)
        start()
        // The thirty-second advance stays within the rule above only as long as this path posts no
        // restartApp.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertTrue(billingLog("timed out"))
        assertUnchanged()
    }
}
