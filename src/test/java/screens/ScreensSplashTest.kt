/*
 * Robolectric checks of where the splash screen goes and what it records. When this app's keyboard
 * is among the input methods given to imes, the splash opens main and finishes itself. It also
 * stores the system default keyboard's id and copies the stored premium flag into the default
 * shared preferences. When this app's keyboard is missing, onboarding opens and the stored default
 * row stays as it was. The last test follows onboarding from its button to the system settings and
 * back to main.
 */
package screens

import android.preference.PreferenceManager
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SplashActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.KeyboardEntity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.onboard.AddKeyboardActivity
import support.waitUntil

@RunWith(RobolectricTestRunner::class)
class ScreensSplashTest : ScreensBaseTest() {

    @Test
    fun splashStoresStateAndOpensMainWhenKeyboardEnabled() {
        imes(listOf(own, other))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, other.id)
        io { dao.insert(KeyboardEntity("premium", null, null, true)) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(MainActivity::class.java.name, awaitStart(splash).component?.className)
        assertTrue(splash.isFinishing)
        // Polled rather than asserted, so these writes may land after main has been started.
        waitUntil { io { dao.getByKey("default_kb") }?.value == other.id }
        waitUntil { PreferenceManager.getDefaultSharedPreferences(app).getBoolean("premium", false) }
    }

    @Test
    fun splashOpensOnboardingWhenKeyboardDisabledAndKeepsStoredDefault() {
        imes(listOf(other))
        val stored = KeyboardEntity("default_kb", "Gboard", "com.google/.LatinIME", false)
        io { dao.insert(stored) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, other.id)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(AddKeyboardActivity::class.java.name, awaitStart(splash).component?.className)
        assertEquals(stored, io { dao.getByKey("default_kb") })
    }

    @Test
    fun onboardingOpensImeSettingsThenMainOnceEnabled() {
        imes(listOf(other))
        val controller = Robolectric.buildActivity(AddKeyboardActivity::class.java).setup()
        val onboarding = controller.get()
        onboarding.binding.nextBtn.performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(onboarding).nextStartedActivity.action)

        imes(listOf(own, other))
        // Pausing and resuming stands for the user coming back from system settings, now with this
        // app's keyboard listed; onboarding then finishes and starts main.
        controller.pause().resume()
        waitUntil { onboarding.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component?.className)
    }
}
