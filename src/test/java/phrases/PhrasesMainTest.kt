/*
 * Drives MainActivity under Robolectric with phrases saved first and premium turned on. start()
 * waits until the view model stops loading, and rows() lays out the list so that its row views
 * exist. The tests check listing by title, the new-phrase dialog refusing empty content before
 * adding a row, editing one row and leaving the rest, and deleting a row. Each change is checked
 * both on screen and in the database.
 */
package phrases

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import dialogs.NewPhraseDialog
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase
import support.waitUntil

@RunWith(RobolectricTestRunner::class)
class PhrasesMainTest {
    /**
     * A getter, so each test reads the DAO of its own application.
     */
    private val dao get() = RalvavoApp.getInstance().database!!.getClipDao()
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    @After
    fun tearDown() = stopKoin()

    /** Saves [titles], opens the main screen as a premium user (the interstitial callback runs at once). */
    private fun start(vararg titles: String): MainActivity {
        val app = RalvavoApp.getInstance()
        // commit() rather than apply(), so the flag is written before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("premium", true).commit()
        io { titles.forEach { dao.insert(Phrase(title = it, content = "$it text", time = 1L, active = true)) } }
        // setup() takes the activity through create, start and resume.
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Rows are read only after the view model reports that loading is done.
        waitUntil { a.viewModel.loading.value == false }
        return a
    }

    /**
     * Measures and lays out the list at 1080 by 1920 so that every saved row has a view, then
     * returns them in display order.
     */
    private fun MainActivity.rows(): List<View> {
        val r = binding.phrasesRecycler
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        r.layout(0, 0, 1080, 1920)
        return (0 until r.childCount).map { r.getChildAt(it) }
    }

    private fun MainActivity.titles() = rows().map { it.findViewById<TextView>(R.id.title).text.toString() }

    /**
     * The dialog most recently shown, cast to the app's phrase dialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as NewPhraseDialog

    @Test
    fun listsTheSavedPhrasesByTitle() {
        // Rows are shown in insertion order.
        val a = start("One", "Two")
        assertEquals(listOf("One", "Two"), a.titles())
        assertEquals(View.GONE, a.binding.emptyText.visibility)
    }

    @Test
    fun newPhraseRefusesEmptyContentThenAddsTheRow() {
        val a = start()
        // With no phrases, the empty text is shown.
        assertEquals(View.VISIBLE, a.binding.emptyText.visibility)
        a.binding.newPhraseBtn.performClick()
        val d = dialog()
        // A new phrase opens the dialog in add mode, with these labels.
        assertEquals("New Phrase", d.binding.title.text.toString())
        assertEquals("Add Phrase", d.binding.actionBtn.text.toString())
        d.binding.editTextName.setText("Greet")
        d.binding.actionBtn.performClick()
        // A title alone is not enough: empty content gets this error, shown asynchronously.
        waitUntil { d.binding.editTextContent.error?.toString() == "Content cannot be empty" }
        // The refused submit leaves the dialog open for correction.
        assertTrue(d.isShowing)

        d.binding.editTextContent.setText("Hello")
        d.binding.actionBtn.performClick()
        // The second submit saves the phrase, adds its row and closes the dialog.
        waitUntil { a.titles() == listOf("Greet") }
        assertFalse(d.isShowing)
        assertEquals(View.GONE, a.binding.emptyText.visibility)
        val p = io { dao.getAll() }.single()
        assertEquals("Hello", p.content)
        // A new phrase is saved as active with a positive time.
        assertTrue(p.active && p.time!! > 0)
    }

    @Test
    fun editChangesOnlyItsRow() {
        val a = start("One", "Two")
        // The rows as stored, kept to compare after the edit.
        val before = io { dao.getAll() }
        a.rows()[0].findViewById<View>(R.id.edit).performClick()
        val d = dialog()
        assertEquals("Edit Phrase", d.binding.title.text.toString())
        assertEquals("Submit", d.binding.actionBtn.text.toString())
        // Edit mode labels the dialog differently and fills it with the row's current content.
        assertEquals("One text", d.binding.editTextContent.text.toString())
        d.binding.editTextName.setText("Uno")
        d.binding.actionBtn.performClick()
        waitUntil { a.titles() == listOf("Uno", "Two") }
        // Only the first row's title changed; its uid, content, time and active flag are as
        // before, and the second row is untouched.
        assertEquals(listOf(before[0].copy(title = "Uno"), before[1]), io { dao.getAll() })
    }

    @Test
    fun deleteRemovesThatRow() {
        val a = start("One", "Two")
        // The delete control removes the first row from the screen and from the database.
        a.rows()[0].findViewById<View>(R.id.delete).performClick()
        waitUntil { a.titles() == listOf("Two") }
        assertEquals(listOf("Two"), io { dao.getAll() }.map { it.title })
    }
}
