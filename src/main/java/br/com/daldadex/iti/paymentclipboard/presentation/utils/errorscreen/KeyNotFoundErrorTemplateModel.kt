/*
 * Builds the Pix key not-found model. Its title and subtitle come from string resources and are
 * passed with both listeners to PixKeyErrorTemplateModel, which fixes the illustration and extra
 * button label.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.R

class KeyNotFoundErrorTemplateModel(
    context: Context,
    onPrimaryButtonClickListener: () -> Unit,
    onDismissClickListener: () -> Unit
) : PixKeyErrorTemplateModel(
    context = context,
    titleText = context.getString(R.string.payment_clipboard_pix_key_not_found_title),
    subtitleText = context.getString(R.string.payment_clipboard_pix_key_not_found_subtitle),
    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
    onDismissClickListener = onDismissClickListener
)
