package br.com.daldadex.iti.managecards.init

import android.content.Context
import br.com.daldadex.iti.managecards.data.session.SessionManager
import br.com.daldadex.iti.managecards.routes.ManageCardsExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/** What the app hands the feature: its context, service builder, routes, session and toggles. */
data class ManageCardsParams(
    val context: Context,
    val serviceApiBuilder: ServiceApiBuilder,
    val externalRoutes: ManageCardsExternalRoutes,
    val sessionManager: SessionManager,
    val featureToggleRepository: FeatureToggleRepository,
    val customerType: String = "PF",
    val isLogged: Boolean = true
)
