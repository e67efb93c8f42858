package br.com.daldadex.it.di.module

import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter
import com.daldadex.iti.features.payment.presentation.qrcode.error.ErrorHandler
import com.daldadex.iti.features.payment.presentation.qrcode.error.ErrorHandlerImpl
import dagger.Module
import dagger.Provides

/** The pix QR code reader's error handling: each camera error state to its error screen. */
@Module
abstract class ErrorHandlerModule {

    companion object {
        @JvmStatic
        @Provides
        fun provideErrorHandler(router: PaymentPixQrCodeErrorRouter): ErrorHandler = ErrorHandlerImpl(router)
    }
}
