/*
 * Builds the household feature's own Koin application from the params the app hands in: a data
 * module with the API and the repository, plus the tracker, use case and view model modules. The
 * params are kept so that routes can reach the application.
 */
package br.com.daldadex.iti.household.injection

import br.com.daldadex.iti.household.data.api.HouseHoldApi
import br.com.daldadex.iti.household.data.repository.HouseHoldRepository
import br.com.daldadex.iti.household.injection.init.HouseHoldFeatureParams
import br.com.daldadex.iti.household.injection.modules.TrackerModule
import br.com.daldadex.iti.household.injection.modules.UseCaseModule
import br.com.daldadex.iti.household.injection.modules.ViewModelsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

object HouseHoldKoinContext {
    lateinit var koinApp: KoinApplication
        private set
    lateinit var params: HouseHoldFeatureParams
        private set

    /**
     * Both properties are lateinit, so koinApp and params throw until start runs.
     */
    fun start(params: HouseHoldFeatureParams) {
        this.params = params
        val dataModule = module {
            single { params.apiBuilder.createService(HouseHoldApi::class) }
            // Because this is a factory, each injection gets a new repository over the single API.
            factory { HouseHoldRepository(get()) }
        }
        koinApp = koinApplication {
            androidContext(params.application)
            modules(
                listOf(dataModule) + TrackerModule(params.analytics).getModules() +
                    UseCaseModule().getModules() + ViewModelsModule().getModules()
            )
        }
    }
}
