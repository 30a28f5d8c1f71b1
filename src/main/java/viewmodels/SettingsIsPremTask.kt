/*
 * Reads the premium flag on the IO dispatcher and passes it to onResult.
 */
package viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp

internal class SettingsIsPremTask(val onResult: (Boolean) -> Unit) {

    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            // A null database, DAO, row or flag all become false.
            val res =
                RalvavoApp.getInstance().database?.getPhraseDao()?.getByKey("premium")?.premium
                    ?: false
            onResult.invoke(res)
        }
    }
}
