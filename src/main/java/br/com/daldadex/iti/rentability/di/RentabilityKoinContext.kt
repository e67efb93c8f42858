/*
 * Builds a dependency container for the rentability feature that is kept apart from the global
 * Koin instance. The host passes in its API builder, preferences, toggle repository and session
 * provider, which the module provider turns into module definitions. Any RentabilityKoinComponent
 * resolves dependencies through koinApp, so initialize must run before the first lookup.
 */
package br.com.daldadex.iti.rentability.di

import android.content.Context
import android.content.SharedPreferences
import br.com.daldadex.iti.rentability.RentabilitySessionProvider
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object RentabilityKoinContext {

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var koinApp: KoinApplication

    fun initialize(
        applicationContext: Context,
        apiBuilder: ServiceApiBuilder,
        sharedPreferences: SharedPreferences,
        toggleRepository: FeatureToggleRepository,
        rentabilitySessionProvider: RentabilitySessionProvider
    ) {
        val modules = RentabilityKoinModuleProvider(
            apiBuilder = apiBuilder,
            sharedPreferences = sharedPreferences,
            toggleRepository = toggleRepository,
            sessionProvider = rentabilitySessionProvider
        ).getModules()

        // koinApplication creates a standalone instance without registering it globally, so it
        // cannot clash with the host's Koin setup.
        koinApp = koinApplication {
            androidContext(applicationContext)
            modules(modules)
        }
    }
}
