/*
 * Binds the payment and pix router interfaces to the app's implementations. Every provider is
 * unscoped, so each injection builds a new router. DictKeysRouterImpl is the only one with a
 * dependency: it wraps the PaymentRouter that providePaymentRouter returns.
 */
package br.com.daldadex.it.di.module

import br.com.daldadex.it.features.payment.DictKeysRouterImpl
import br.com.daldadex.it.router.PaymentRouterImpl
import br.com.daldadex.it.router.PixQrCodeRouteImpl
import br.com.daldadex.it.router.TedTefExternalRouterImpl
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.features.payment.presentation.qrcode.error.PaymentPixQrCodeErrorRouterImpl
import com.daldadex.iti.features.tedtef.TedTefExternalRouter
import dagger.Module
import dagger.Provides

/** The payment and pix routers the app's screens are injected with. */
@Module
abstract class RoutersModule {

    /**
     * The providers sit in the companion because the module is abstract.
     */
    companion object {
        /**
         * JvmStatic turns each provider into a static method, so Dagger can call it without a
         * module instance.
         */
        @JvmStatic
        @Provides
        fun provideDictKeysRouter(paymentRouter: PaymentRouter): DictKeysRouter = DictKeysRouterImpl(paymentRouter)

        @JvmStatic
        @Provides
        fun providePaymentPixQrCodeErrorRouter(): PaymentPixQrCodeErrorRouter = PaymentPixQrCodeErrorRouterImpl()

        @JvmStatic
        @Provides
        fun providePaymentRouter(): PaymentRouter = PaymentRouterImpl()

        @JvmStatic
        @Provides
        fun providePixQrCodeRoute(): PixQrCodeRoute = PixQrCodeRouteImpl()

        /**
         * Dagger matches this binding by its return type, TedTefExternalRouter; the method's name
         * plays no part.
         */
        @JvmStatic
        @Provides
        fun provideTedTefExternalRoute(): TedTefExternalRouter = TedTefExternalRouterImpl()
    }
}
