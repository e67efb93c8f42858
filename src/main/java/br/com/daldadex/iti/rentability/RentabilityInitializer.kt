/*
 * Starts the rentability module in two steps. It first builds the module's Koin dependency context
 * from the app, the API builder, the preferences, the toggle repository and the session provider.
 * It then picks the starting route from the intro state stored in those preferences.
 */
package br.com.daldadex.iti.rentability

import android.app.Application
import android.content.SharedPreferences
import br.com.daldadex.iti.rentability.di.RentabilityKoinContext
import br.com.daldadex.iti.rentability.navigation.RentabilityRoutes
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

object RentabilityInitializer {

    fun initialize(
        app: Application,
        apiBuilder: ServiceApiBuilder,
        sharedPreferences: SharedPreferences,
        toggleRepository: FeatureToggleRepository,
        sessionProvider: RentabilitySessionProvider
    ) {
        RentabilityKoinContext.initialize(
            applicationContext = app,
            apiBuilder = apiBuilder,
            sharedPreferences = sharedPreferences,
            toggleRepository = toggleRepository,
            rentabilitySessionProvider = sessionProvider
        )

        // This runs only after the context above is built, and it reads the same SharedPreferences
        // instance that was given to that context.
        RentabilityRoutes.navigateByIntroState(sharedPreferences)
    }
}
