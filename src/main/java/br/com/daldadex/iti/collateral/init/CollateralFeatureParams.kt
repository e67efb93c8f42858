/*
 * Holds the dependencies the host app supplies to CollateralFeature.init, which passes them to
 * CollateralKoinContext.start. All are required and non-null, and as a data class it compares by
 * value.
 */
package br.com.daldadex.iti.collateral.init

import android.app.Application
import android.content.SharedPreferences

import br.com.daldadex.iti.collateral.provider.CollateralSessionProvider
import br.com.daldadex.iti.collateral.routes.CollateralExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class CollateralFeatureParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: CollateralExternalRoutes,
    val sessionProvider: CollateralSessionProvider,
    val sharedPreferences: SharedPreferences,
)
