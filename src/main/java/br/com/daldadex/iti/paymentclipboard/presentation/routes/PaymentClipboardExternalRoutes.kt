/*
 * Declares navigation entry points into the payment clipboard screens. Every method takes a
 * Context to open from, and most also take the payment data to show.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.routes

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import br.com.daldadex.iti.paymentclipboard.domain.entity.PaymentData
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData

interface PaymentClipboardExternalRoutes {
    fun openPaymentClipboard(context: Context)

    fun openPaymentDetails(paymentData: PaymentData, context: Context)

    fun openQRCodePixConfirmation(context: Context, paymentData: QRCodePixPaymentData)

    fun openQRCodePixReceipt(context: Context, paymentData: QRCodePixPaymentData)

    /**
     * Unlike the other entry points, this one also takes a Lifecycle, a root ViewGroup and an
     * onComeBack callback, which the caller must supply.
     */
    fun openQRCodePixPayment(
        paymentData: QRCodePixPaymentData,
        context: Context,
        lifecycle: Lifecycle,
        root: ViewGroup,
        onComeBack: () -> Unit,
    )
}
