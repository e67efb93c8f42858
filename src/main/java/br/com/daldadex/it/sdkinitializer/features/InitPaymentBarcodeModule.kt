/*
 * Starts the payment barcode feature when an instance is built. The constructor first has the
 * AppComponent fill pixQrCodeRoute, then builds the feature's params around that route and the
 * shared Tetris API builder.
 */
package br.com.daldadex.it.sdkinitializer.features

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.it.modularization.featuretoggle.ItiFeatureToggleRepository
import br.com.daldadex.it.modularization.session.ItiPaymentBarcodeSessionProvider
import br.com.daldadex.it.sdkinitializer.features.paymentbarcode.PaymentBarcodeExternalRoutesImpl
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeFeature
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeFeatureParams
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.sdk.tetris2.Tetris
import javax.inject.Inject

class InitPaymentBarcodeModule(
    application: Application,
    dagger: AppComponent
) {

    @Inject
    lateinit var pixQrCodeRoute: PixQrCodeRoute

    init {
        // Must run before initialize below. pixQrCodeRoute is lateinit, so reading it before
        // injection throws UninitializedPropertyAccessException; the component's inject sets it
        // through the members injector.
        dagger.inject(this)
        PaymentBarcodeFeature.initialize(
            PaymentBarcodeFeatureParams(
                application = application,
                apiBuilder = Tetris.apiBuilder,
                featureToggleRepository = ItiFeatureToggleRepository(),
                sessionProvider = ItiPaymentBarcodeSessionProvider(),
                externalRoutes = PaymentBarcodeExternalRoutesImpl(pixQrCodeRoute)
            )
        )
    }
}
