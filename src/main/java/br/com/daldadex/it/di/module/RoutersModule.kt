package br.com.daldadex.it.di.module

import br.com.daldadex.it.features.payment.DictKeysRouterImpl
import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.features.payment.presentation.qrcode.error.PaymentPixQrCodeErrorRouterImpl
import dagger.Module
import dagger.Provides

/** The payment and pix routers the app's screens are injected with. */
@Module
abstract class RoutersModule {

    companion object {
        @JvmStatic
        @Provides
        fun provideDictKeysRouter(paymentRouter: PaymentRouter): DictKeysRouter = DictKeysRouterImpl(paymentRouter)

        @JvmStatic
        @Provides
        fun providePaymentPixQrCodeErrorRouter(): PaymentPixQrCodeErrorRouter = PaymentPixQrCodeErrorRouterImpl()
    }
}
