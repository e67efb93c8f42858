/*
 * Building this module configures the payment clipboard feature as a side effect of construction.
 * The module fills its three injected properties from the app component. It then passes them, with
 * the given router, to the feature's external routes. The feature also gets the application, the
 * shared API builder, an analytics implementation and a session provider.
 */
package br.com.daldadex.it.sdkinitializer.features.payment.clipboard

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.it.modularization.session.ItiPaymentClipboardSessionProvider
import br.com.daldadex.iti.paymentclipboard.init.PaymentClipboardFeature
import br.com.daldadex.iti.paymentclipboard.init.PaymentClipboardFeatureParams
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel
import javax.inject.Inject

class PaymentClipboardModule constructor(
    application: Application,
    dagger: AppComponent,
    router: ModularizationRouter
) {

    @Inject
    lateinit var paymentRouter: PaymentRouter

    @Inject
    lateinit var paymentRouterTransferTypeState: PaymentsModularizationRouter<TransferTypeState>

    @Inject
    lateinit var transferValidationViewModel: TransferValidationViewModel

    init {
        // Injection must come before initialize, because the external routes read all three
        // lateinit properties and reading one before injection throws
        // UninitializedPropertyAccessException.
        dagger.inject(this)

        // Initialization runs once for each constructed instance, so creating this module twice
        // calls initialize twice.
        PaymentClipboardFeature.initialize(
            PaymentClipboardFeatureParams(
                application = application,
                apiBuilder = Tetris.apiBuilder,
                externalRoutes = PaymentClipboardExternalRoutesImpl(
                    router = router,
                    paymentRouterTransferTypeState = paymentRouterTransferTypeState,
                    transferValidationViewModel = transferValidationViewModel,
                    paymentRouter = paymentRouter
                ),
                analytics = PaymentClipboardAnalyticsImpl(),
                sessionProvider = ItiPaymentClipboardSessionProvider()
            )
        )
    }

}
