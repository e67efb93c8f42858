/*
 * Bundles the dependencies the host app supplies to start the credit card feature. The bundle is
 * passed to CreditCardFeature.init, and from there its fields are split among the module groups.
 */
package br.com.daldadex.iti.creditcard.injection.init

import android.app.Application
import br.com.daldadex.iti.creditcard.common.presentation.DeeplinkRouter
import br.com.daldadex.iti.creditcard.common.provider.SessionProvider
import br.com.daldadex.iti.creditcard.common.toggle.ToggleProvider
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * deeplinkRouter is not read directly by the module provider. It can only reach features through
 * the whole params object handed to some feature modules.
 */
data class CreditCardFeatureParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val cardExternalRoutes: CreditCardExternalRoutes,
    val creditCardAnalytics: CreditCardAnalytics,
    val secureStorage: SecureStorageContract,
    val toggleProvider: ToggleProvider,
    val sessionProvider: SessionProvider,
    val deeplinkRouter: DeeplinkRouter
)
