/*
 * Checks SignalsCollector end to end. It asks for a query per interstitial and rewarded unit,
 * waits for all of them, and reports one JSON object keyed by unit id through the handler. The
 * handler records each outcome as an ok: or failed: line in reports.
 */
package ads

import app.signals.QueryHolder
import app.signals.QueryStore
import app.signals.SignalsCollector
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import support.waitUntil

@RunWith(RobolectricTestRunner::class)
class AdsSignalsTest {
    private val reports = mutableListOf<String>()
    private val handler = object : SignalsHandler {
        override fun onSignalsCollected(signals: String) {
            reports += "ok:$signals"
        }

        override fun onSignalsCollectionFailed(errorMessage: String) {
            reports += "failed:$errorMessage"
        }
    }

    private fun collect(store: QueryStore, inter: Array<String>, rewarded: Array<String>) =
        SignalsCollector(store).collectSignals(RalvavoApp.getInstance(), inter, rewarded, handler)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aQueryPerUnitIsReportedAsJsonOnceAllAnswered() {
        val store = QueryStore()
        // A stored holder from an earlier run that carries an error; its unit still appears in the
        // report, with a null value.
        store.holders["old"] = QueryHolder("old").apply { error = "timeout" } // an earlier failed unit
        collect(store, arrayOf("inter-1"), arrayOf("rewarded-1"))
        // Nothing is reported synchronously; the answer arrives after the queries finish.
        assertTrue(reports.isEmpty())
        waitUntil { reports.isNotEmpty() }
        val json = JSONObject(reports.single().removePrefix("ok:"))
        assertEquals(setOf("inter-1", "rewarded-1", "old"), json.keys().asSequence().toSet())
        // Different units must yield different query strings.
        assertNotEquals(json.getString("inter-1"), json.getString("rewarded-1"))
        assertTrue(json.isNull("old"))
    }

    @Test
    fun noStoredUnitReportsAnEmptyResultAtOnce() {
        // Empty arrays and an empty store report "ok:" with no text, straight away.
        collect(QueryStore(), arrayOf(), arrayOf())
        // the collector's failure branch needs a stored error, which only a stored unit carries
        assertEquals(listOf("ok:"), reports)
    }
}
