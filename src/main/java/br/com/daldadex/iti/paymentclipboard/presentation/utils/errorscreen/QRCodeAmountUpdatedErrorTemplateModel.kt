/*
 * Builds the amount-updated notice on the shared QR code error template: the caller supplies the
 * title and subtitle text, the primary button label is a fixed string resource, and both the
 * dismiss and primary-button callbacks pass straight through.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.R

class QRCodeAmountUpdatedErrorTemplateModel(
    context: Context,
    title: String,
    subtitle: String,
    onDismissClickListener: (() -> Unit),
    onPrimaryButtonClickListener: (() -> Unit)
) : QRCodeErrorTemplateModel(
    context = context,
    titleText = title,
    subtitleText = subtitle,
    onDismissClickListener = onDismissClickListener,
    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
    primaryButtonText = R.string.payment_clipboard_qr_code_amount_updated_primary_button_label
)
