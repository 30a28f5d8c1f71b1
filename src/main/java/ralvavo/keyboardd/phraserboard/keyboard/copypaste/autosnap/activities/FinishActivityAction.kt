/*
 * Finishes the splash activity when invoked, and does nothing if it is already destroyed.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities

internal class FinishActivityAction(private val activity: SplashActivity) : () -> Unit {
    override operator fun invoke() {
        if (!activity.isDestroyed) {
            activity.finish()
        }
    }
}
