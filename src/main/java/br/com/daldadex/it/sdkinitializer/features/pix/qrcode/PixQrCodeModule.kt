package br.com.daldadex.it.sdkinitializer.features.pix.qrcode

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel
import javax.inject.Inject

/**
 * Injects what the pix QR code reader hands on to the app's payment screens (the same three members as
 * PaymentClipboardModule). The reader's own entry call (initializer and params) is not in the first commit,
 * so nothing is started here yet: PixQrCodeSessionProviderImpl and PaymentDTO.toPaymentCheckoutParameters
 * wait for it.
 */
class PixQrCodeModule(
    application: Application,
    dagger: AppComponent
) {

    @Inject
    lateinit var paymentRouter: PaymentRouter

    @Inject
    lateinit var paymentRouterTransferTypeState: PaymentsModularizationRouter<TransferTypeState>

    @Inject
    lateinit var transferValidationViewModel: TransferValidationViewModel

    init {
        dagger.inject(this)
    }
}
