/*
 * Declares building a clipboard action sheet for a copied Pix QR code or Pix key, given a listener
 * for its events and a context.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.actionsheet

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.PixKey
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.QRCodePix

interface PaymentClipboardActionSheetFactory {

    fun createQrCodeSheet(
        pix: QRCodePix,
        listener: ClipboardActionSheetListener,
        context: Context
    ): PaymentClipboardActionSheet

    fun createPixKeySheet(
        key: PixKey,
        listener: ClipboardActionSheetListener,
        context: Context
    ): PaymentClipboardActionSheet
}
