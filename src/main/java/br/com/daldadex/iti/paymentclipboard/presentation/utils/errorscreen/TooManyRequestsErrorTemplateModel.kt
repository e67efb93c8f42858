/*
 * Fills a PixKeyErrorTemplateModel with the limit-exceeded title and subtitle. Both strings are
 * read from the given context when the model is built, and both click listeners are passed on
 * unchanged.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.R

class TooManyRequestsErrorTemplateModel(
    context: Context,
    onPrimaryButtonClickListener: () -> Unit,
    onDismissClickListener: () -> Unit
) : PixKeyErrorTemplateModel(
    context = context,
    titleText = context.getString(R.string.payment_clipboard_pix_error_limit_exceeded_title),
    subtitleText = context.getString(R.string.payment_clipboard_pix_error_limit_exceeded_subtitle),
    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
    onDismissClickListener = onDismissClickListener
)
