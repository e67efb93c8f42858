/*
 * Fills a PixKeyErrorTemplateModel with the own-Pix-key title and subtitle strings. Both strings
 * are read from the given context when the model is built, and both listeners are passed on
 * unchanged.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.R

class SameOwnershipErrorTemplateModel(
    context: Context,
    onPrimaryButtonClickListener: () -> Unit,
    onDismissClickListener: () -> Unit
) : PixKeyErrorTemplateModel(
    context = context,
    titleText = context.getString(R.string.payment_clipboard_own_pix_key_title),
    subtitleText = context.getString(R.string.payment_clipboard_own_pix_key_subtitle),
    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
    onDismissClickListener = onDismissClickListener
)
