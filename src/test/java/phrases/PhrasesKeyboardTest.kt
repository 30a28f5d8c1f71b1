/*
 * Drives the Keyboard input method service under Robolectric with phrases saved in the app's
 * database. The helpers save phrases, create the service and its input view, bind a
 * BaseInputConnection as the edited field, and lay out the phrase list so that rows exist as
 * views. The tests check the phrase list and the empty text, that tapping a row commits the
 * phrase's content, the delete-one-character button, switching to the input method stored as
 * default_kb, and opening settings. Loading is asynchronous, so tests wait with waitUntil before
 * reading the list.
 */
package phrases

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputBinding
import android.view.inputmethod.InputMethod
import app.keyboard.tasks.updateLive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.Keyboard
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.SettingsActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.KeyboardEntity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase
import support.waitUntil

@RunWith(RobolectricTestRunner::class)
class PhrasesKeyboardTest {
    /**
     * A getter, so each read uses the application of the current test.
     */
    private val db get() = RalvavoApp.getInstance().database!!
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    @After
    fun tearDown() = stopKoin()

    /** The keyboard as Android binds it, showing the saved [contents]. */
    private fun keyboard(vararg contents: String): Keyboard {
        // Phrases are saved before the service is created so that its first load sees them.
        io { contents.forEach { db.getClipDao().insert(Phrase(title = "t$it", content = it, time = 1L, active = true)) } }
        // onCreateInputView builds the binding and the list that the tests read; without it,
        // binding is not ready.
        return Robolectric.setupService(Keyboard::class.java).also { it.onCreateInputView() }
    }

    /** Binds an edited field to the keyboard, as the system does for a focused text box. */
    private fun Keyboard.field(text: String = "") = BaseInputConnection(View(this), true).also {
        (onCreateInputMethodInterface() as InputMethod).bindInput(InputBinding(it, null, 0, 0))
        // commitText puts the starting text in the field with the cursor after it, so later
        // commits append.
        it.commitText(text, 1)
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out, so this sizes it to
     * 1080 by 800 and returns the first row.
     */
    private fun Keyboard.firstRow(): View {
        val r = binding.phrasesRecycler
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        r.layout(0, 0, 1080, 800)
        return r.getChildAt(0)
    }

    /**
     * Sends only ACTION_DOWN, with no ACTION_UP, so this reaches touch-down handling and not a
     * click.
     */
    private fun press(v: View) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))

    @Test
    fun showsSavedPhrasesAndATapCommitsItsContent() {
        val kb = keyboard("Hello")
        // The adapter fills asynchronously after the input view is created.
        waitUntil { kb.adapter.itemCount == 1 }
        assertEquals(View.GONE, kb.binding.emptyText.visibility)
        // The field already holds "> ", which shows that the tap appends rather than replaces.
        val conn = kb.field("> ")
        val row = kb.firstRow()
        assertEquals(View.GONE, row.findViewById<View>(R.id.edit).visibility)
        // On the keyboard, a row's edit control is hidden and a tap on the row commits the
        // phrase's content.
        row.performClick()
        // The content "Hello" is committed, not the title "tHello" that the helper saved.
        assertEquals("> Hello", conn.editable.toString())
    }

    @Test
    fun showsTheEmptyTextWhenNoPhrases() {
        val kb = keyboard()
        kb.binding.emptyText.visibility = View.GONE // the load lands on the main looper, after this
        // Passes only once the empty load runs and shows the text again.
        waitUntil { kb.binding.emptyText.visibility == View.VISIBLE }
    }

    @Test
    fun anEmptyListClearsTheRowsShownBefore() {
        val kb = keyboard("Hello")
        waitUntil { kb.adapter.itemCount == 1 }
        // updateLive is called directly with an empty list; both checks run right after it
        // returns, with no wait.
        runBlocking { kb.updateLive(emptyList()) }
        assertEquals(0, kb.adapter.itemCount)
        assertEquals(View.VISIBLE, kb.binding.emptyText.visibility)
    }

    @Test
    fun withNoFieldTapAndCleanDoNothing() {
        val kb = keyboard("Hello")
        waitUntil { kb.adapter.itemCount == 1 }
        // There is no bound field, so the current input connection is null; the tap and the press
        // must do nothing and must not throw.
        kb.firstRow().performClick()
        press(kb.binding.cleanBtn)
        assertNull(kb.currentInputConnection)
    }

    @Test
    fun cleanDeletesTheCharacterBeforeTheCursor() {
        val kb = keyboard()
        val conn = kb.field("abc")
        // One press removes exactly one character, the one before the cursor.
        press(kb.binding.cleanBtn)
        assertEquals("ab", conn.editable.toString())
    }

    @Test
    fun switchUsesTheImeStoredAsDefault() {
        // Saved under the key the switch button reads; its third value is the input method id that
        // is expected in the log.
        io { db.getPhraseDao().insert(KeyboardEntity("default_kb", "Other", "com.other/.Ime", false)) }
        val kb = keyboard()
        kb.binding.switchToKbBtn.performClick()
        // The switch is seen only through the log entry under tag "Inf", which carries the stored
        // id.
        waitUntil { ShadowLog.getLogsForTag("Inf").any { it.msg == "IME:::com.other/.Ime" } }
    }

    @Test
    fun settingsOpensInANewTask() {
        val kb = keyboard()
        kb.binding.settingsBtn.performClick()
        // The start is read from the application's shadow, since the service is not an Activity.
        val intent = shadowOf(RalvavoApp.getInstance()).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)
        // Only the NEW_TASK bit is checked, since starting an Activity from a non-Activity context
        // requires it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
