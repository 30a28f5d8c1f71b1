package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities

internal class FinishActivityAction(private val activity: SplashActivity) : () -> Unit {
    override operator fun invoke() {
        // The callback may arrive after the activity is destroyed; finishing is skipped then.
        val result = !activity.isDestroyed
        if (result) {
            activity.finish()
        }
    }
}
