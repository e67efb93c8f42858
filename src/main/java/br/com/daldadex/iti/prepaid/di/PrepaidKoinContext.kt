package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.init.PrepaidInitParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import br.com.daldadex.iti.prepaid.domain.model.PrepaidInitComplement

/**
 * Holds the Koin context of the prepaid module
 */
object PrepaidKoinContext {

    /**
     * Call this function to initialize the Koin context
     *
     * @param initParams the params needed to correctly initialize the library
     */
    fun initialize(initParams: PrepaidInitParams) {
        val modules = PrepaidKoinModuleProvider(
            apiBuilder = initParams.serviceApiBuilder,
            sharedPreferences = initParams.sharedPreferences,
            featureToggleRepository = initParams.featureToggleRepository,
            prepaidInitComplement = PrepaidInitComplement(
                prepaidSession = initParams.prepaidSessionProvider,
                prepaidExternalRoutes = initParams.prepaidExternalRoutes
            )
        ).getModules()

        // A standalone koinApplication rather than startKoin keeps these modules apart from any
        // global Koin. A second call replaces koinApp, and later lookups use the new instance.
        koinApp = koinApplication {
            // Binds the host's context so module definitions can resolve androidContext().
            androidContext(initParams.context)
            modules(modules)
        }
    }

    /**
     * The Koin context for the [PrepaidKoinComponent].
     *
     * If accessed before [initialize] is called, an error is thrown saying that
     * the context was not initialized
     */
    internal lateinit var koinApp: KoinApplication
}
