/*
 * Builds the error screen for a Pix key that was not found by filling the shared QR code error
 * template with this error's title and subtitle, read through the given context, and giving it
 * only a dismiss action.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.R

class PixKeyNotFoundErrorTemplateModel(
    context: Context,
    onDismissClickListener: (() -> Unit)
) : QRCodeErrorTemplateModel(
    context = context,
    titleText = context.getString(R.string.payment_clipboard_qrcode_pix_key_not_found_error_title),
    subtitleText = context.getString(R.string.payment_clipboard_qrcode_pix_key_not_found_error_subtitle),
    onDismissClickListener = onDismissClickListener
)
