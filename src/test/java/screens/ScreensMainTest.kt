/*
 * Robolectric checks of the main screen. One test clicks each button and reads what it started,
 * either from the shadow's queue of started intents or from the latest toast. It then waits for a
 * native ad in the banner frame whose headline ends with the unit id from the assets file. The
 * other test stores a premium row before building the main and settings screens, then polls until
 * their upsell views are gone.
 */
package screens

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.PremiumActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.KeyboardEntity
import support.waitUntil

@RunWith(RobolectricTestRunner::class)
class ScreensMainTest : ScreensBaseTest() {

    @Test
    fun mainButtonsOpenSettingsPickerAndPremium() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // nextStartedActivity hands back and removes the oldest unread started intent, so each
        // read made right after a click matches that click.
        val started = shadowOf(main)
        main.binding.settingsBtn.performClick()
        assertEquals(SettingsActivity::class.java.name, started.nextStartedActivity.component?.className)

        main.binding.setKeyboardBtn.performClick()
        assertEquals("Select Ralvavo Board In list", ShadowToast.getTextOfLatestToast())

        // The premium button's listener may be attached only after startup work, and a click
        // without it would start nothing, leaving the next read null.
        waitUntil { main.binding.premBtn.hasOnClickListeners() }
        main.binding.premBtn.performClick()
        assertEquals(PremiumActivity::class.java.name, started.nextStartedActivity.component?.className)

        // without premium the banner frame gets the small native card of the unit at index 3
        val nativeUnit = app.assets.open("adunits.txt").bufferedReader().use { it.readLine() }.split(",")[3]
        waitUntil { main.binding.banner.findViewById<TextView>(R.id.ad_headline) != null }
        // The native ad stub puts the unit id at the end of the headline, and this match relies on
        // that.
        assertTrue(main.binding.banner.findViewById<TextView>(R.id.ad_headline).text.endsWith(nativeUnit))
        assertNull(main.binding.banner.findViewById<View>(R.id.ad_media))
    }

    @Test
    fun premiumHidesUpsellOnMainAndSettings() {
        io { dao.insert(KeyboardEntity("premium", null, null, true)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val upsell = listOf(main.binding.premBtn, main.binding.stars, settings.binding.premBtn, settings.binding.stars)
        waitUntil { upsell.all { it.visibility == View.GONE } }
    }
}
