package br.com.daldadex.iti.prepaid.init

import android.content.Context
import android.content.SharedPreferences
import br.com.daldadex.iti.prepaid.navigation.routes.PrepaidExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/** What the app hands to the prepaid feature when it starts it. */
class PrepaidInitParams(
    val context: Context,
    val serviceApiBuilder: ServiceApiBuilder,
    val sharedPreferences: SharedPreferences,
    val featureToggleRepository: FeatureToggleRepository,
    val prepaidSessionProvider: PrepaidSessionProvider,
    val prepaidExternalRoutes: PrepaidExternalRoutes
)
