/*
 * Base class for the screen tests: it gives them the application, its DAO, two input method
 * descriptions and a way to set the enabled and installed input method lists. awaitStart advances
 * the main clock in steps until the activity starts another one, then takes that Intent. Koin is
 * stopped after every test.
 */
package screens

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import support.waitUntil
import java.util.concurrent.TimeUnit

/** What the screen tests share: the app's database, the input-method lists, Koin teardown. */
abstract class ScreensBaseTest {
    /**
     * A getter, so subclasses always see the application of the current test.
     */
    val app: RalvavoApp get() = RalvavoApp.getInstance()
    /**
     * Despite its name, this DAO is the one that stores KeyboardEntity rows.
     */
    val dao get() = app.database!!.getPhraseDao()
    /**
     * Describes the app's own Keyboard service; it is a getter because the package name comes from
     * the current application.
     */
    val own get() = InputMethodInfo(app.packageName, "${app.packageName}.Keyboard", "Ralvavo Board", null)
    /**
     * An input method from another package, for cases where a different keyboard is enabled or
     * installed.
     */
    val other = InputMethodInfo("com.other.ime", "com.other.ime.OtherIme", "Other Board", null)

    // Room refuses the main thread
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Installed defaults to the enabled list; pass a longer list to have input methods that are
     * installed but not enabled.
     */
    fun imes(enabled: List<InputMethodInfo>, installed: List<InputMethodInfo> = enabled) {
        val imm = shadowOf(app.getSystemService(InputMethodManager::class.java))
        imm.setEnabledInputMethodInfoList(enabled)
        // Both lists are set on the shadow manager, replacing whatever an earlier call set.
        imm.setInputMethodInfoList(installed)
    }

    /** Advances the clock until the activity starts another one (ad callbacks are delayed). */
    fun awaitStart(activity: Activity): Intent {
        // The shadow records activity starts so they can be inspected.
        val shadow = shadowOf(activity)
        // Each check moves the main clock 500 ms, so delayed callbacks run until a start appears
        // or waitUntil's limit of 20_000 is reached.
        waitUntil(20_000) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            shadow.peekNextStartedActivity() != null
        }
        // peek only looks; this call takes the recorded Intent off the queue so that the next
        // awaitStart sees only later starts.
        return shadow.nextStartedActivity
    }

    /**
     * Runs after every subclass test.
     */
    @After
    fun tearDown() {
        stopKoin()
    }
}
