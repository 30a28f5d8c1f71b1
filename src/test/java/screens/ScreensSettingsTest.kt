/*
 * Robolectric checks of the settings screen. One test stores a default keyboard and waits for its
 * name to show. It then picks the other input method in the picker dialog, checks both the shown
 * name and the stored row, and closes a second picker with its own button. The other test clicks
 * each link button and reads the intent it started, then checks that the close button and back
 * each finish the screen.
 */
package screens

import android.content.Intent
import android.view.View.MeasureSpec
import adapters.InputMethodAdapter
import dialogs.InputMethodPickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.PremiumActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.KeyboardEntity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.model.InputMethodItem
import support.waitUntil

@RunWith(RobolectricTestRunner::class)
class ScreensSettingsTest : ScreensBaseTest() {

    private fun openSettings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun settingsShowsAndChangesDefaultKeyboard() {
        imes(enabled = listOf(own), installed = listOf(own, other))
        io { dao.insert(KeyboardEntity("default_kb", "Gboard", "com.google/.LatinIME", false)) }
        val settings = openSettings()
        waitUntil { settings.binding.keyboardSelectedText.text.toString() == "Gboard" }

        settings.binding.defaultKeyboardBtn.performClick()
        // The click shows the dialog at once, so the latest dialog is the picker; the cast fails
        // the test if anything else was shown.
        val picker = ShadowDialog.getLatestDialog() as InputMethodPickerDialog
        val list = picker.binding.keyboardsRecycler
        // this app's own keyboard is left out
        assertEquals(listOf(InputMethodItem("Other Board", other.id)), (list.adapter as InputMethodAdapter).items)
        // The list builds no row views until it is measured and laid out, so without these two
        // calls getChildAt(0) would be null; 480 by 800 px is room enough for the single row.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.getChildAt(0).performClick()
        assertFalse(picker.isShowing)
        waitUntil { settings.binding.keyboardSelectedText.text.toString() == "Other Board" }
        // The whole stored row is compared: the same key, the picked label and id, and a false
        // flag.
        assertEquals(KeyboardEntity("default_kb", "Other Board", other.id, false), io { dao.getByKey("default_kb") })

        settings.binding.defaultKeyboardBtn.performClick()
        val again = ShadowDialog.getLatestDialog() as InputMethodPickerDialog
        again.binding.close.performClick()
        assertFalse(again.isShowing)
    }

    @Test
    fun settingsButtonsOpenTheirPagesAndClose() {
        val settings = openSettings()
        val started = shadowOf(settings)
        val b = settings.binding
        b.rateUsBtn.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", started.nextStartedActivity.dataString)
        b.moreAppsBtn.performClick()
        // The !! fails the test if the intent carries no data URI.
        assertTrue(started.nextStartedActivity.dataString!!.contains("/store/apps/developer?id="))
        b.contactUsBtn.performClick()
        val mail = started.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
        b.setRalvavoBoard.performClick()
        assertEquals("Select Ralvavo Board In list", ShadowToast.getTextOfLatestToast())
        waitUntil { b.premBtn.hasOnClickListeners() }
        b.premBtn.performClick()
        assertEquals(PremiumActivity::class.java.name, started.nextStartedActivity.component?.className)

        // The close button and the back key must each finish the screen; back is tried on a fresh
        // instance because this one is already finishing.
        b.closeBtn.performClick()
        assertTrue(settings.isFinishing)
        val back = openSettings()
        back.onBackPressed()
        assertTrue(back.isFinishing)
    }
}
