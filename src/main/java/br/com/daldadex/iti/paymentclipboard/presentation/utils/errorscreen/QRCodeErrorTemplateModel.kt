/*
 * Base for the QR code error screens: subclasses supply the title and subtitle text, and this
 * class passes the click listeners to TemplateErrorModel and sets the shared QR code error
 * illustration.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import androidx.annotation.StringRes
import br.com.daldadex.iti.paymentclipboard.R
import com.daldadex.ids.components.core.TemplateErrorModel

sealed class QRCodeErrorTemplateModel(
    context: Context,
    titleText: String,
    subtitleText: String,
    onPrimaryButtonClickListener: () -> Unit = {},
    onDismissClickListener: (() -> Unit)? = null,
    @StringRes primaryButtonText: Int? = null,
) :
    TemplateErrorModel(
        context,
        onDismissClickListener,
        onPrimaryButtonClickListener,
        { },
        { }
    ) {

    // The title string is also the tag, so two models with the same title text get the same tag.
    override val tag: String = titleText

    override val layoutRes: Int = R.attr.ids_illustration_hero_feedbackQrCodeError_onLight

    override val message: String = subtitleText

    override val secondaryButtonTextRes: Int? = primaryButtonText

}
