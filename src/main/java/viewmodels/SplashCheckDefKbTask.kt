/*
 * On the IO dispatcher, makes sure a default keyboard row exists, creating one from keyboardId
 * when the lookup returns nothing.
 */
package viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.KeyboardEntity

internal class SplashCheckDefKbTask(val keyboardId: String) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            // An existing row is left alone. A null database or DAO also reaches the run block,
            // whose insert then does nothing.
            RalvavoApp.getInstance().database?.getPhraseDao()?.getByKey("default_kb")?.apply {
            } ?: kotlin.run {
                val kb = KeyboardEntity("default_kb", "Default Keyboard", keyboardId, false)
                RalvavoApp.getInstance().database?.getPhraseDao()?.insert(kb)
            }
        }
    }
}
