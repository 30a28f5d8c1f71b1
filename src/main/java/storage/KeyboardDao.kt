package storage

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.KeyboardEntity

interface KeyboardDao {
    fun getByKey(key: String): KeyboardEntity?

    /** Replaces the row with the same id. */
    fun insert(e: KeyboardEntity)
}
