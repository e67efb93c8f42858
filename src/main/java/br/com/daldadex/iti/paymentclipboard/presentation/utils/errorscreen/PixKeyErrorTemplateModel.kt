/*
 * Base class for the Pix key error models. Subclasses supply the title, subtitle and primary and
 * dismiss listeners, and this class fixes the illustration, the extra button label and empty
 * secondary and cancel actions.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import br.com.daldadex.iti.paymentclipboard.R
import com.daldadex.ids.components.core.TemplateErrorModel

sealed class PixKeyErrorTemplateModel constructor(
    context: Context,
    private val titleText: String,
    private val subtitleText: String,
    onPrimaryButtonClickListener: () -> Unit,
    onDismissClickListener: () -> Unit
) : TemplateErrorModel(
    context = context,
    onDismissClickListener = onDismissClickListener,
    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
    onSecondaryButtonClickListener = {},
    onCancelClickListener = {},
) {
    // The title doubles as the tag, so two models with the same title text share a tag.
    override val tag: String
        get() = titleText

    override val layoutRes: Int
        // Returns a theme attribute id, as @AttrRes marks, rather than a layout id, and it is the
        // same for every subclass.
        @AttrRes get() = R.attr.ids_illustration_hero_pixKeyError_onLight
    override val message: String
        get() = subtitleText

    // Every subclass shows this same label, paired with the empty secondary listener passed to
    // TemplateErrorModel above.
    override val secondaryButtonTextRes: Int?
        @StringRes get() = R.string.payment_clipboard_pix_error_screen_primary_button_text
}
