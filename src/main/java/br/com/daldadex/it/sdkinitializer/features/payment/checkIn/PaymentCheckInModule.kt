/*
 * Passes the application, the Tetris API builder, a check-in shared preference and the routes,
 * analytics and session implementations to PaymentCheckInFeature.init, once per construction. The
 * two injected fields feed only the routes object.
 */
package br.com.daldadex.it.sdkinitializer.features.payment.checkIn

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.it.modularization.session.ItiPaymentCheckInSessionProvider
import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.toggles.CheckNewJourneyToggles
import br.com.daldadex.iti.payment.checkIn.core.SharedPreferenceCheckin
import br.com.daldadex.iti.payment.checkIn.init.PaymentCheckInFeature
import br.com.daldadex.iti.payment.checkIn.init.PaymentCheckInFeatureParams
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.sdk.tetris2.Tetris
import javax.inject.Inject

/** Starts the payment check-in feature with the routes, analytics and session the app gives it. */
class PaymentCheckInModule(application: Application, dagger: AppComponent) {

    @Inject
    lateinit var pixQrCodeRoute: PixQrCodeRoute

    @Inject
    lateinit var checkNewJourneyToggles: CheckNewJourneyToggles

    init {
        // This must run first: both fields are lateinit, and reading them before injection throws
        // UninitializedPropertyAccessException.
        dagger.inject(this)
        PaymentCheckInFeature.init(
            PaymentCheckInFeatureParams(
                application,
                Tetris.apiBuilder,
                PaymentCheckInExternalRoutesImpl(pixQrCodeRoute, checkNewJourneyToggles),
                PaymentCheckInAnalyticsImpl(),
                ItiPaymentCheckInSessionProvider(),
                SharedPreferenceCheckin(application)
            )
        )
    }
}
