/*
 * Sets up the payment checkout feature once, at construction: Dagger injection fills
 * paymentRouter, then PaymentCheckoutFeature.init receives the application, Tetris.apiBuilder,
 * external routes built from both routers, and the Adobe-backed analytics.
 */
package br.com.daldadex.it.sdkinitializer.features.paymentcheckout

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeature
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeatureParams
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.payment.PaymentRouter
import javax.inject.Inject

class PaymentCheckoutModule(
    application: Application,
    dagger: AppComponent,
    router: ModularizationRouter
) {
    @Inject
    lateinit var paymentRouter: PaymentRouter

    init {
        // Injection has to run before init reads paymentRouter, because reading the lateinit
        // property earlier throws UninitializedPropertyAccessException.
        dagger.inject(this)

        PaymentCheckoutFeature.init(
            PaymentCheckoutFeatureParams(
                application,
                Tetris.apiBuilder,
                PaymentCheckoutExternalRoutesImpl(
                    router,
                    paymentRouter
                ),
                PaymentCheckoutAnalyticsImpl()
            )
        )
    }
}
