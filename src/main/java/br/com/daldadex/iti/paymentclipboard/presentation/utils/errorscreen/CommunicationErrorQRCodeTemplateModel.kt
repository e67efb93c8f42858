/*
 * Builds the QR code communication error model from resource strings. Unlike the other QR code
 * models here, it also passes a primary button listener and a try-again label.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.R

class CommunicationErrorQRCodeTemplateModel(
    context: Context,
    onDismissClickListener: () -> Unit,
    onPrimaryButtonClickListener: () -> Unit
) : QRCodeErrorTemplateModel(
    context = context,
    titleText = context.getString(R.string.payment_clipboard_qrcode_communication_error_title),
    subtitleText = context.getString(R.string.payment_clipboard_qrcode_communication_error_subtitle),
    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
    onDismissClickListener = onDismissClickListener,
    primaryButtonText = R.string.payment_clipboard_try_again
)
