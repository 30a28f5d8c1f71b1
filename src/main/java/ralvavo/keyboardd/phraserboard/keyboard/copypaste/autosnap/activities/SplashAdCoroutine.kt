/*
 * Runs the splash rewarded-ad step on Dispatchers.Main, so callers may invoke it from any
 * dispatcher.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SplashAdCoroutine(private val activity: SplashActivity) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            AdShowCoroutine(activity)()
        }
    }
}
