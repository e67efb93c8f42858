/*
 * Builds an error template for TemplateErrorModel. The title and subtitle given at construction
 * become its tag and message, and setTitleButton becomes the secondary button text resource.
 * Dismiss and primary clicks are passed to the base class, and its last two slots are null.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.ui.templates

import android.content.Context
import br.com.daldadex.iti.creditcard.R
import com.daldadex.ids.components.core.TemplateErrorModel

class ErrorAddress(
    override val context: Context,
    override val onDismissClickListener: () -> Unit,
    override val onPrimaryButtonClickListener: (() -> Unit),
    private val setTitle: String,
    private val setSubtitle: String,
    private val setTitleButton: Int
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    onPrimaryButtonClickListener,
    null,
    null
) {




    /**
     * The value is a theme attribute id for the illustration, not a layout resource.
     */
    override val layoutRes: Int get() = R.attr.ids_illustration_hero_feedbackErrorLoading_onLight

    override val tag: String get() = setTitle

    override val message: String get() = setSubtitle

    override val secondaryButtonTextRes: Int? get() = setTitleButton
}
