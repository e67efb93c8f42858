/*
 * Builds the not-a-Pix QR code error model by reading its title and subtitle from string resources
 * and passing them to QRCodeErrorTemplateModel with only a dismiss listener.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.R

class NotAPixQRCodeErrorTemplateModel(
    context: Context,
    onDismissClickListener: () -> Unit
) : QRCodeErrorTemplateModel(
    context = context,
    titleText = context.getString(R.string.payment_clipboard_not_pix_qr_code_error_title),
    subtitleText = context.getString(R.string.payment_clipboard_not_pix_qr_code_error_subtitle),
    onDismissClickListener = onDismissClickListener
)
