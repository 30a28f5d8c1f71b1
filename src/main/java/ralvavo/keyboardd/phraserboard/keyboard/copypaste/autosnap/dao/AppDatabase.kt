package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.dao

import androidx.room.RoomDatabase
import database.ConfigDao
import database.KeyboardDao

/**
 * Room generates the concrete class; the DAOs are exposed as abstract properties.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract val phraseDao: KeyboardDao
    abstract val clipDao: ConfigDao
}
