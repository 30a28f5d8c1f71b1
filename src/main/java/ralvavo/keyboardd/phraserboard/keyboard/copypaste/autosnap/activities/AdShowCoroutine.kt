/*
 * Shows a rewarded ad on the splash activity, with a callback that finishes the activity.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities

internal class AdShowCoroutine(private val activity: SplashActivity) {
    suspend operator fun invoke() {
        activity.adsManager.showRewardedAd(activity, FinishActivityAction(activity))
    }
}
