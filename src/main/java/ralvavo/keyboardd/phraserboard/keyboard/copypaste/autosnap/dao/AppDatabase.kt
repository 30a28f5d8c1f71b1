package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.dao

import androidx.room.RoomDatabase
import storage.ConfigDao
import storage.KeyboardDao

/**
 * Room generates the concrete class; the DAOs are exposed as abstract functions.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getPhraseDao(): KeyboardDao
    abstract fun getClipDao(): ConfigDao
}
