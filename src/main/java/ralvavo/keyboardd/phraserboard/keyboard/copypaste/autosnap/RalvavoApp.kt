/*
 * At startup the app stores itself as the singleton, builds the Room database and starts Koin. It
 * then initializes the ad manager in the background and, once that reports ready, creates the
 * app-open ad on the main thread.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap

import adlistener.AdvertisingInitListener
import app.ads.display.AdManager
import android.app.Application
import androidx.room.Room
import di.AppModules
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.dao.AppDatabase
import gt0.ads.use.AppOpenAds

class RalvavoApp : Application() {

    var database: AppDatabase?=null
    /**
     * This is resolved from Koin on first use, so it must not be read before startKoin runs.
     */
    private val serviceLazy: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AdManager>() }

    fun getService() = serviceLazy

    companion object {
        private lateinit var instance: RalvavoApp

        /**
         * This throws if called before onCreate has assigned the instance.
         */
        fun getInstance(): RalvavoApp {
            return instance
        }
    }
    override fun onCreate() {
        super.onCreate()
        // The instance is set first so that code reached later in startup can already call
        // getInstance.
        instance = this

        database = Room.databaseBuilder(this,
            AppDatabase::class.java, "database-phrase").build()

        startKoin {
            androidContext(this@RalvavoApp)
            modules(AppModules.list)
        }

        GlobalScope.launch {
            getService().initialize(object : AdvertisingInitListener{

                override fun onAdvertisingCoreInitialized() {
                    GlobalScope.launch {
                        // This switches to Main before building the app-open ad.
                        withContext(Dispatchers.Main) {
                            // ad unit id for the app-open ad
                            getService().getAdUnits().let {
                                AppOpenAds(this@RalvavoApp, it.getAdUnitId(5))
                            }
                        }
                    }
                }

            })

        }
    }
}
