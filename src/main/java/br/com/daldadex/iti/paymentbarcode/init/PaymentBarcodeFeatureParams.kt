/*
 * Bundles what the host app supplies at initialization: the Application, an API builder, feature
 * toggles, a session provider and external routes. Every field is required, since none has a
 * default.
 */
package br.com.daldadex.iti.paymentbarcode.init

import android.app.Application
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class PaymentBarcodeFeatureParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val featureToggleRepository: FeatureToggleRepository,
    val sessionProvider: PaymentBarcodeSessionProvider,
    val externalRoutes: PaymentBarcodeExternalRoutes
)
