/*
 * A Koin module holding one application-wide AdController, bound as the AdManager every injection
 * point receives.
 */
package di

import app.ads.display.AdController
import app.ads.display.AdManager
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

object AppModules {
    val list = module {
        single<AdManager> { AdController(androidApplication()) }
    }
}
