/*
 * The constructor does all the work in a fixed order. It first asks the app component to fill
 * three lateinit fields, then builds one secure storage object, and finally passes a single
 * CreditCardFeatureParams to CreditCardFeature.init. The injected router and QR code route are
 * combined in one CreditCardExternalRoutesImpl, while the analytics, toggle and session objects
 * are created new for this call. Each construction calls CreditCardFeature.init again with newly
 * built objects.
 */
package br.com.daldadex.it.sdkinitializer.features

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.it.modularization.session.ItiCreditCardSessionProvider
import br.com.daldadex.it.sdkinitializer.features.creditcard.CreditCardAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.creditcard.CreditCardExternalRoutesImpl
import br.com.daldadex.iti.creditcard.common.toggle.ToggleProvider
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeatureParams
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetris2.Tetris
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.CreditCardDeeplinkRouterViewModel
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Starts the credit card feature after injecting itself from the app component: its ways out go through the
 * app's router and the pix QR code reader, a banner's deep link through the app's credit card deep link router.
 */
class InitCreditCardModule(
    application: Application,
    dagger: AppComponent
) {

    @Inject
    lateinit var pixQrCodeRoute: PixQrCodeRoute

    @Inject
    lateinit var modularizationRouter: ModularizationRouter

    @Inject
    lateinit var creditCardDeeplinkRouterViewModel: CreditCardDeeplinkRouterViewModel

    init {
        // This must come first: the lateinit fields are read a few lines below, and reading one
        // before injection throws UninitializedPropertyAccessException.
        dagger.inject(this)
        // The same instance is passed as the feature's secureStorage and into the session
        // provider, so both work through one object.
        val secureStorage = SecureStorageContractImpl(SecureStorage(application), Gson())
        // The fields' current values are copied into the params here; assigning a field later does
        // not reach the feature.
        CreditCardFeature.init(
            CreditCardFeatureParams(
                application = application,
                apiBuilder = Tetris.apiBuilder,
                cardExternalRoutes = CreditCardExternalRoutesImpl(modularizationRouter, pixQrCodeRoute),
                creditCardAnalytics = CreditCardAnalyticsImpl(),
                secureStorage = secureStorage,
                toggleProvider = ToggleProvider(),
                sessionProvider = ItiCreditCardSessionProvider(secureStorage),
                deeplinkRouter = creditCardDeeplinkRouterViewModel
            )
        )
    }
}
