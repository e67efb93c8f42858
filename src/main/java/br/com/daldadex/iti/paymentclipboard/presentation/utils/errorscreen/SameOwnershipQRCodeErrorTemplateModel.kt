/*
 * Fills a QRCodeErrorTemplateModel with the same-ownership QR code title and subtitle, read from
 * the context at construction. It also sets a button text resource, which the base class exposes
 * as secondaryButtonTextRes.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.R

/**
 * The dismiss listener comes before the primary one, the reverse of the Pix key models, so callers
 * that pass arguments by position must keep this order.
 */
class SameOwnershipQRCodeErrorTemplateModel(
    context: Context,
    onDismissClickListener: () -> Unit,
    onPrimaryButtonClickListener: () -> Unit,
) : QRCodeErrorTemplateModel(
    context = context,
    titleText = context.getString(R.string.payment_clipboard_same_ownership_qr_code_error_title),
    subtitleText = context.getString(R.string.payment_clipboard_same_ownership_qr_code_error_subtitle),
    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
    onDismissClickListener = onDismissClickListener,
    primaryButtonText = R.string.payment_clipboard_insert_money
)
