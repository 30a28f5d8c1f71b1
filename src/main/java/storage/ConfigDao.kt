/*
 * Reads, inserts, updates and deletes Phrase rows; ConfigDao_Impl runs them on table Phrase.
 */
package storage

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase

interface ConfigDao {
    fun getAll(): List<Phrase>
    fun insert(p: Phrase)
    fun update(p: Phrase)
    fun delete(p: Phrase)
}
