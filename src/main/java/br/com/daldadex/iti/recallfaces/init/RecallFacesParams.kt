/*
 * Holds everything the host app supplies to the feature. RecallFaces.initialize passes it to the
 * Koin context and reads channelBuildInfo to pick the API environment.
 */
package br.com.daldadex.iti.recallfaces.init

import android.app.Application
import br.com.daldadex.iti.recallfaces.routes.RecallFacesExternalRoutes
import br.com.daldadex.iti.recallfaces.session.RecallFacesBuildInfoProvider
import br.com.daldadex.iti.recallfaces.session.RecallFacesSessionProvider
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * All six fields are required and non-null, with no defaults, so the host must build every
 * dependency before initializing.
 */
data class RecallFacesParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val session: RecallFacesSessionProvider,
    val routes: RecallFacesExternalRoutes,
    val featureToggle: FeatureToggleRepository,
    val channelBuildInfo: RecallFacesBuildInfoProvider
)
