/*
 * Drives AdController under Robolectric through the app's service lookup. It checks ad loading,
 * showing and fallbacks by polling with waitUntil, reading logs tagged GT0ADS and advancing the
 * main looper clock. loadAd takes a comma-separated line of unit ids in which position matters,
 * with index 1 holding the interstitial unit. Each test starts from a freshly set up Activity.
 * Premium users, banner sizing by frame height and native card filling are checked the same way.
 */
package ads

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.display.AdController
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import support.waitUntil
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class AdsControllerTest {
    private val app get() = RalvavoApp.getInstance()
    /**
     * These are getters, not fields, so each access reads the app and service current at that
     * moment.
     */
    private val ads get() = app.getService() as AdController
    private lateinit var activity: Activity

    private fun logged(prefix: String) = ShadowLog.getLogsForTag("GT0ADS").any { it.msg.startsWith(prefix) }
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    /**
     * Gives pixels for v dp: at 320 dpi, dp(50) = 50 * 320 / 160 = 100.
     */
    private fun dp(v: Int) = (v * app.resources.displayMetrics.densityDpi / 160f).roundToInt()

    /** Frames of these pixel heights, stacked in the activity, each given a banner. */
    private fun bannerFrames(vararg px: Int): List<FrameLayout> {
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val frames = px.map { h -> FrameLayout(activity).also { column.addView(it, LinearLayout.LayoutParams(-1, h)) } }
        activity.setContentView(column)
        // Banners are requested only after setContentView, so each frame already has its parent
        // column in the activity.
        runBlocking { frames.forEach { ads.showBanner(activity, it) } }
        return frames
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun appOpenAdShowsWhenAnActivityStarts() {
        runBlocking { ads.loadAd("b,i,r,n,ri,open") }
        waitUntil { logged("APP OPEN LOADED") }
        // Starting a second activity is what lets the loaded app open ad show.
        Robolectric.buildActivity(Activity::class.java).setup()
        waitUntil { logged("APP OPEN SHOWN") }
    }

    @Test
    fun loadAdTakesTheUnitsFromTheLineAndPreloadsTheInterstitial() {
        // Spaces and the newline are trimmed, so index 1 becomes inter, and an index past the
        // line's end gives an empty id.
        runBlocking { ads.loadAd(" b , inter \n") }
        assertEquals("inter", ads.getAdUnits().getAdUnitId(1))
        assertEquals("", ads.getAdUnits().getAdUnitId(5))
        waitUntil { ads.interAd != null }
    }

    @Test
    fun loadedInterstitialIsShownAndTheCallbackRunsOnDismiss() {
        runBlocking { ads.loadAd("b,inter") }
        waitUntil { ads.interAd != null }
        val shown = ads.interAd
        var done = false
        runBlocking { ads.showInterstitial(activity) { done = true } }
        // The callback does not run inside showInterstitial; it waits for the ad to be dismissed.
        assertFalse(done)
        waitUntil { done }
        // the next one is preloaded
        waitUntil { ads.interAd != null && ads.interAd !== shown }
    }

    @Test
    fun withoutInterstitialUnityShowsAndTheNextOneIsPreloaded() {
        var done = false
        // There is no loadAd here, so no interstitial is loaded and Unity shows instead.
        runBlocking { ads.showInterstitial(activity) { done = true } }
        waitUntil { done }
        // after Unity, the unit from assets/adunits.txt is loaded
        waitUntil { ads.interAd != null }
    }

    @Test
    fun splashAdUsesTheAssetUnitsBeforeLoadAd() {
        var done = false
        // This is launched in ads.scope rather than runBlocking, since the splash path waits and
        // the test polls for its end.
        ads.scope.launch { ads.showRewardedAd(activity) { done = true } }
        waitUntil { done }
        assertEquals("unit-inter", ads.getAdUnits().getAdUnitId(1))
    }

    @Test
    fun withoutSplashAdTheCallbackComesThreeSecondsLaterAndShowAdWithIdTwo() {
        // The second unit is empty, so no interstitial can load.
        runBlocking { ads.loadAd("b,") }
        waitUntil { logged("APP OPEN") } // the ad SDK is ready
        var splash = false
        var withId = false
        ads.scope.launch { ads.showRewardedAd(activity) { splash = true } }
        ads.scope.launch { ads.showAdWithId("id", { withId = true }, false) }
        // Timeline: showAdWithId's callback comes between 1990 and 2010 ms, and the splash
        // callback between 2010 and 3010 ms.
        idle(1_990)
        assertFalse(withId)
        idle(20)
        assertTrue(withId)
        assertFalse(splash)
        idle(1_000)
        assertTrue(splash)
    }

    @Test
    fun anInterstitialThatFailsToShowStillRunsTheCallback() {
        runBlocking { ads.loadAd("b,inter") }
        waitUntil { logged("APP OPEN") && ads.interAd != null } // the ad SDK is ready
        activity.finish() // the user left, so the ad cannot show
        var splash = false
        var inter = false
        ads.scope.launch { ads.showRewardedAd(activity) { splash = true } }
        runBlocking { ads.showInterstitial(activity) { inter = true } }
        waitUntil { splash && inter }
    }

    @Test
    fun splashFallsBackToUnityWhenTheAdSdkIsNotReady() {
        // This controller is built directly instead of taken from the app, so nothing has
        // initialised it.
        val notInitialized = AdController(app)
        var done = false
        notInitialized.scope.launch { notInitialized.showRewardedAd(activity) { done = true } }
        idle(3_000)
        // After 3 s the callback has still not run; it only comes after the further 5 s idle.
        assertFalse(done)
        idle(5_000) // UnityShowJob waits 5 s
        waitUntil { done }
    }

    @Test
    fun premiumUsersGetNoAds() {
        // commit() writes synchronously, so the flag is set before any ad call below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("premium", true).commit()
        val frame = FrameLayout(activity)
        var calls = 0
        runBlocking {
            ads.showInterstitial(activity) { calls++ }
            ads.showRewardedAd(activity) { calls++ }
            ads.showAdWithId("id", { calls++ }, false)
            ads.showBanner(activity, frame)
        }
        // Every callback still runs without an ad, and the banner frame is hidden.
        assertEquals(3, calls)
        assertEquals(View.GONE, frame.visibility)
    }

    @Test
    fun bannerFormatFollowsTheFrameHeight() {
        runBlocking { ads.loadAd("banner,i,r,native") }
        // Heights in dp: 270 gets the native card with media, 269 and 150 the card without media,
        // 149 and 50 an AdView banner, and 49 nothing.
        val f = bannerFrames(dp(270), dp(269), dp(150), dp(149), dp(50), dp(49))
        waitUntil { f.take(5).all { it.childCount == 1 } }
        // only the big card shows media
        assertEquals(listOf(true, false, false), f.take(3).map { it.findViewById<View>(R.id.ad_media)?.visibility == View.VISIBLE })
        assertTrue(f[3].getChildAt(0) is AdView && f[4].getChildAt(0) is AdView)
        assertEquals(0, f[5].childCount)
    }

    @Test
    fun failedNativeRenderHidesTheFrame() {
        // The native unit is empty, so rendering fails and the frame is hidden with no child.
        runBlocking { ads.loadAd("banner,i,r,") }
        val frame = bannerFrames(dp(300)).single()
        waitUntil { frame.visibility == View.GONE }
        assertEquals(0, frame.childCount)
    }

    @Test
    fun nativeCardShowsTheAssetsAndHidesMissingOnes() {
        val frame = FrameLayout(activity)
        // A null body and icon should leave those views GONE, while the headline and call to
        // action are filled.
        NativeAdPresenter().showNativeAd(frame, true, NativeAd("Hello", null, "Install", null))
        assertEquals("Hello", frame.findViewById<TextView>(R.id.ad_headline).text.toString())
        assertEquals("Install", frame.findViewById<TextView>(R.id.ad_call_to_action).text.toString())
        assertEquals(View.GONE, frame.findViewById<View>(R.id.ad_body).visibility)
        assertEquals(View.GONE, frame.findViewById<View>(R.id.ad_icon).visibility)
    }
}
