package br.com.daldadex.iti.cardonfile.init

import android.content.Context
import br.com.daldadex.iti.cardonfile.data.session.SessionManager
import br.com.daldadex.iti.cardonfile.routes.CardOnFileExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/** What the app hands the register card flow: context, service builder, routes, session and toggles. */
data class CardOnFileParams(
    val context: Context,
    val serviceApiBuilder: ServiceApiBuilder,
    val externalRoutes: CardOnFileExternalRoutes,
    val sessionManager: SessionManager,
    val featureToggleRepository: FeatureToggleRepository
)
