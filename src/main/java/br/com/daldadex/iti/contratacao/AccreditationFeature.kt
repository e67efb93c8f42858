/*
 * Single entry point for the accreditation feature: the host app passes its Application, API
 * builder, session provider, preferences, feature toggles and outbound routes, and all of them are
 * forwarded to AccreditationKoinContext.
 */
package br.com.daldadex.iti.contratacao

import android.app.Application
import android.content.SharedPreferences
import br.com.daldadex.iti.contratacao.di.AccreditationKoinContext
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

object AccreditationFeature {

    fun initialize(
        app: Application,
        apiBuilder: ServiceApiBuilder,
        sessionProvider: AccreditationSessionProvider,
        sharedPreferences: SharedPreferences,
        toggleRepository: FeatureToggleRepository,
        externalRoutes: AccreditationExternalRoutes
    ) {
        // The argument order here differs from this method's parameters: the toggle repository
        // comes before the shared preferences.
        AccreditationKoinContext.initialize(
            app,
            apiBuilder,
            sessionProvider,
            toggleRepository,
            sharedPreferences,
            externalRoutes
        )
    }
}
