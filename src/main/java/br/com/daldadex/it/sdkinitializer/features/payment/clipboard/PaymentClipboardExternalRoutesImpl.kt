/*
 * Routes the payment clipboard feature to the app's payment screens. Clipboard payment data is
 * first turned into a TransferTypeState by PaymentClipboardMapper, and the injected transfer
 * router then gives back the intent to start. The clipboard screen itself opens on a freshly built
 * task stack, and the receipt goes through the checkout feature's own routes. QR code payment
 * validation does not start an activity; it puts a validation slice inside a given view, tied to a
 * given lifecycle.
 */
package br.com.daldadex.it.sdkinitializer.features.payment.clipboard

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Lifecycle
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeature
import br.com.daldadex.iti.paymentclipboard.domain.entity.PaymentData
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKeyPaymentData
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData
import br.com.daldadex.iti.paymentclipboard.presentation.routes.PaymentClipboardExternalRoutes
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel

class PaymentClipboardExternalRoutesImpl(
    private val router: ModularizationRouter,
    private val paymentRouterTransferTypeState: PaymentsModularizationRouter<TransferTypeState>,
    private val transferValidationViewModel: TransferValidationViewModel,
    private val paymentRouter: PaymentRouter
) : PaymentClipboardExternalRoutes {

    /**
     * The two intents are launched together, so pressing back from the destination lands on the
     * root screen rather than leaving the app.
     */
    override fun openPaymentClipboard(context: Context) {
        // The root intent starts a fresh task; the destination is stacked on top of it
        TaskStackBuilder.create(context)
            .addNextIntent(router.createRootIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            .addNextIntent(router.createDestinationIntent(context))
            .startActivities()
    }

    /**
     * The router builds the confirmation intent from the mapped QR code data, and it is started
     * from the caller's context.
     */
    override fun openQRCodePixConfirmation(context: Context, qrCodePixPaymentData: QRCodePixPaymentData) {
        context.startActivity(
            paymentRouterTransferTypeState.openTransferConfirmation(
                context,
                PaymentClipboardMapper.fromQrCodePix(qrCodePixPaymentData),
                true,
                null
            )
        )
    }

    /**
     * The slice lives inside parentView and follows the given lifecycle. The shared
     * transferValidationViewModel drives it, and runBeforeComplete is handed over as its
     * operation.
     */
    override fun openQRCodePixPayment(
        qrCodePixPaymentData: QRCodePixPaymentData,
        context: Context,
        lifecycle: Lifecycle,
        parentView: ViewGroup,
        runBeforeComplete: () -> Unit
    ) {
        paymentRouterTransferTypeState.createValidationSlice(
            lifecycle,
            parentView,
            PaymentClipboardMapper.fromQrCodePix(qrCodePixPaymentData),
            transferValidationViewModel,
            null,
            shouldFlashOnScan = true,
            operation = runBeforeComplete
        )
    }

    override fun openPaymentDetails(qrCodePixPaymentData: PaymentData, context: Context) {
        // This when is used as a value and has no else branch, so it compiles only while these two
        // cases cover every PaymentData subtype. A new subtype needs its own branch here.
        val transferTypeState: TransferTypeState =
            when (qrCodePixPaymentData) {
                is PixKeyPaymentData -> PaymentClipboardMapper.fromPixKey(qrCodePixPaymentData)
                is QRCodePixPaymentData -> PaymentClipboardMapper.fromQrCodePix(qrCodePixPaymentData)
            }
        // For example, a modalityType of "dinamico..." gives true, while a null modalityType gives
        // null == true, which is false.
        context.startActivity(
            paymentRouterTransferTypeState.openPaymentCheckIn(
                context,
                transferTypeState,
                true,
                // Only QR code payments carry this flag; every other payment uses false
                if (qrCodePixPaymentData is QRCodePixPaymentData) qrCodePixPaymentData.qrCodeDetails.modalityType?.startsWith("dinamico") == true else false
            )
        )
    }

    override fun openQRCodePixReceipt(context: Context, qrCodePixPaymentData: QRCodePixPaymentData) {
        // The checkout screen reads its parameters from the mapper rather than from a
        // TransferTypeState.
        val parameters: PaymentCheckoutParameters =
            PaymentClipboardMapper.buildCheckoutParameters(qrCodePixPaymentData)
        context.startActivity(PaymentCheckoutFeature.createRoutes().createCheckoutIntent(context, parameters))
    }
}
