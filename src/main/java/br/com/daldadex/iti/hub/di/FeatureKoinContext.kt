/*
 * Holds the hub's own Koin application, separate from any global one, built from the app's params
 * plus the hub's view models.
 */
package br.com.daldadex.iti.hub.di

import br.com.daldadex.iti.hub.di.modules.FeatureModule
import br.com.daldadex.iti.hub.di.modules.ViewModelsModule
import br.com.daldadex.iti.hub.init.HubFeatureParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object FeatureKoinContext {
    lateinit var koinApp: KoinApplication
        private set

    /**
     * Each call replaces koinApp; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    fun initialize(params: HubFeatureParams) {
        koinApp = koinApplication {
            androidContext(params.application)
            modules(FeatureModule(params).modules + ViewModelsModule().modules)
        }
    }
}
