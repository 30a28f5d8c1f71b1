/*
 * Runs the launch screen. It reads the current default input method and hands it to
 * SplashCheckDefKbTask. One lifecycle coroutine shows a rewarded ad; its callback finishes this
 * screen and opens MainActivity if the keyboard is enabled, or AddKeyboardActivity if not. A
 * second coroutine reads the ad unit line from assets and passes it to loadAd, starts a premium
 * lookup that saves its result under the "premium" preference, and then calls showAdWithId with a
 * callback that starts SplashAdCoroutine.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities

import app.ads.display.AdManager
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import app.keyboard.tasks.isPrem
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.onboard.AddKeyboardActivity
import utils.KeyboardUtils
import viewmodels.SplashViewModel
import viewmodels.SplashCheckDefKbTask

class SplashActivity : BaseActivity() {

    /**
     * Resolved from Koin on first access, which happens inside the first coroutine rather than at
     * construction.
     */
    val adsManager: AdManager by lazy { getKoin().get() }
    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        // Used when reading the default input method throws.
        val backup = "com.google.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME"
        // A missing value fails the non-null check and also falls back
        val cur: String = try {
            Settings.Secure.getString(
                application.contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
        } catch (e: Exception) {
            backup
        }

        viewModel.viewModelScope.launch {
            SplashCheckDefKbTask(cur).invokeSuspend()
        }

        lifecycleScope.launch {
            adsManager.showRewardedAd(this@SplashActivity) {
                // finish runs before startActivity, so the splash screen leaves the back stack and
                // Back from the next screen does not return here.
                finish()
                if (KeyboardUtils.isKeyboardEnabled(this@SplashActivity)) {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                } else {
                    startActivity(Intent(this@SplashActivity, AddKeyboardActivity::class.java))
                }
            }
        }

        lifecycleScope.launch {
            // str stays empty when the asset is missing or has no lines. For a first line "abc",
            // loadAd receives "abc\n".
            var str = ""
            try {
                val stringBuilder = StringBuilder()
                val inputStream = assets.open("adunits.txt")
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                // Only the first line of the file is used
                val readLine = try {
                    bufferedReader.readLine()
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
                // readLine returns null for an empty file, which leaves str empty.
                if (readLine != null) {
                    str = stringBuilder.append(readLine).append("\n").toString()
                }
                inputStream.close()
            } catch (e: Exception) { }
            adsManager.loadAd(str)
            RalvavoApp.getInstance()
            // apply writes the boolean to the default shared preferences without blocking the
            // caller.
            val setPremium = { isPremium: Boolean ->
                PreferenceManager.getDefaultSharedPreferences(this@SplashActivity)
                    .edit()
                    .putBoolean("premium", isPremium)
                    .apply()
            }
            // GlobalScope is not tied to this activity, so the premium lookup keeps running after
            // finish.
            GlobalScope.launch {
                RalvavoApp.getInstance().isPrem(setPremium)
            }

            // launchWhenStarted runs SplashAdCoroutine only while the activity is at least STARTED
            // and suspends it while the activity is stopped. The lambda returns Unit to match the
            // callback type.
            val observeAdCoroutine = {
                lifecycleScope.launchWhenStarted {
                    SplashAdCoroutine(this@SplashActivity)()
                }
                Unit
            }

            adsManager.showAdWithId(
                "https://api.example/release/app",
                observeAdCoroutine,
                false
            )
        }
    }
}
