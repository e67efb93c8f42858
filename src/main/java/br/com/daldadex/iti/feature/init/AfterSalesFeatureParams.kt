/*
 * Bundles the host app's dependencies for the after-sales feature into one value: platform
 * context, networking, navigation, tracking, consent, toggles and storage.
 * AfterSalesFeature.initialize hands it to the Koin context.
 */
package br.com.daldadex.iti.feature.init

import android.app.Application
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.feature.crashlytics.AfterSalesCrashlytics
import br.com.daldadex.iti.feature.featureToggle.AfterSalesFeatureToggle
import br.com.daldadex.iti.feature.routes.AfterSalesExternalRoutes
import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * Because the constructor is internal, only this module can build an instance. Code outside the
 * module can only receive one.
 */
data class AfterSalesFeatureParams internal constructor(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val afterSalesExternalConstants: AfterSalesExternalConstants,
    val afterSalesExternalRoutes: AfterSalesExternalRoutes,
    val afterSalesAnalytics: AfterSalesAnalytics,
    val afterSalesCrashlytics: AfterSalesCrashlytics,
    val consentLocation: ConsentLocation,
    val afterSalesFeatureToggle: AfterSalesFeatureToggle,
    val afterSalesSecureStorage: SecureStorageContract
)
