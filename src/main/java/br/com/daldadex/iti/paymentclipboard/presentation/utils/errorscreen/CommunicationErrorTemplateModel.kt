/*
 * Builds the Pix key system-failure model. Its title and subtitle are read from the context at
 * construction and passed with both listeners to PixKeyErrorTemplateModel, which supplies the
 * illustration and extra button label.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.R

class CommunicationErrorTemplateModel(
    context: Context,
    onPrimaryButtonClickListener: () -> Unit,
    onDismissClickListener: () -> Unit
) : PixKeyErrorTemplateModel(
    context = context,
    titleText = context.getString(R.string.payment_clipboard_pix_error_system_failure_title),
    subtitleText = context.getString(R.string.payment_clipboard_pix_error_system_failure_subtitle),
    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
    onDismissClickListener = onDismissClickListener
)
