/*
 * Reads on the IO dispatcher whether the "premium" record is flagged, and passes false to block
 * when the database, DAO or record is missing.
 */
package app.keyboard.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp

suspend fun RalvavoApp.isPrem(block: (premium: Boolean) -> Unit) = withContext(Dispatchers.IO) {
    val result = RalvavoApp.getInstance().database?.getPhraseDao()?.getByKey("premium")?.premium == true
    block(result)
}
