/*
 * Runs the app's Room database under Robolectric to check how phrases and keyboard entries are
 * stored. Each test reaches the DAOs through the application singleton and runs every query on
 * Dispatchers.IO inside runBlocking, so each call finishes before the assertion that follows it.
 * The first test covers inserting, reading in id order, updating and deleting Phrase rows,
 * including null fields. The second covers KeyboardEntity's key: inserting the same key replaces
 * the row, and the lookup takes the key as a parameter.
 */
package phrases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.KeyboardEntity
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase

@RunWith(RobolectricTestRunner::class)
class PhrasesDataTest {
    /**
     * A getter, so each read uses the application instance of the current test.
     */
    private val db get() = RalvavoApp.getInstance().database!!
    /**
     * Runs the block on an IO thread and blocks until it returns, so the main thread never queries
     * Room.
     */
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Clears the global Koin context left by this test's application so the next test starts with
     * none.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun phraseRowsAreStoredUpdatedAndDeleted() {
        val dao = db.getClipDao()
        io {
            // uid is not given, so the database assigns it.
            dao.insert(Phrase(title = "Hi", content = "Hello", time = 5L, active = true))
            // Title and time are nullable and must come back as null.
            dao.insert(Phrase(title = null, content = "x", time = null, active = false))
        }
        // getAll returns exactly these two rows, in insertion order.
        val (a, b) = io { dao.getAll() }
        assertEquals(Phrase(a.uid, "Hi", "Hello", 5L, true), a)
        // The second row's uid is the first plus one, since ids are assigned in insertion order.
        assertEquals(Phrase(a.uid + 1, null, "x", null, false), b)
        // Update matches the row by uid and changes only its content; delete removes the second
        // row.
        io { dao.update(a.copy(content = "Bye")); dao.delete(b) }
        assertEquals(listOf(a.copy(content = "Bye")), io { dao.getAll() })
    }

    @Test
    fun keyboardInsertReplacesTheRowWithTheSameId() {
        // Despite its name, this DAO stores KeyboardEntity rows.
        val dao = db.getPhraseDao()
        io {
            dao.insert(KeyboardEntity("default_kb", "A", "a/.A", false))
            // Same key "default_kb" as the row above, so it replaces that row instead of adding a
            // second one.
            dao.insert(KeyboardEntity("default_kb", "B", "b/.B", true))
        }
        // The lookup returns only the second insert's values.
        assertEquals(KeyboardEntity("default_kb", "B", "b/.B", true), io { dao.getByKey("default_kb") })
        // The key is a bound value, never SQL.
        assertNull(io { dao.getByKey("x' OR '1'='1") })
    }
}
