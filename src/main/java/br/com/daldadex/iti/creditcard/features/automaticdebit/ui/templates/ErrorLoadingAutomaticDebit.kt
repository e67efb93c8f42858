/*
 * Builds the error template model for an automatic debit loading failure. It hands the three
 * callbacks to the TemplateErrorModel constructor, overrides them again, and maps the caller's
 * title and subtitle onto tag and message.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.ui.templates

import android.content.Context

import br.com.daldadex.iti.creditcard.R

import com.daldadex.ids.components.core.TemplateErrorModel

class ErrorLoadingAutomaticDebit(
    override val context: Context,
    onDismissClickListener: () -> Unit,
    onPrimaryButtonClickListener: () -> Unit,
    onCancelClickListener: () -> Unit,
    setTitle: String,
    setSubtitle: String,
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    onPrimaryButtonClickListener,
    null,
    onCancelClickListener
) {

    /**
     * These overrides hold the same lambdas already passed to the superclass constructor, so both
     * copies point at identical handlers.
     */
    override val onDismissClickListener: () -> Unit = onDismissClickListener

    override val onPrimaryButtonClickListener: () -> Unit = onPrimaryButtonClickListener

    override val onCancelClickListener: () -> Unit = onCancelClickListener

    override val layoutRes: Int
        get() = R.attr.ids_illustration_hero_feedbackScheduleErrorAlert_onLight

    /**
     * The title argument is exposed as tag.
     */
    override val tag: String = setTitle

    override val message: String = setSubtitle

    override val secondaryButtonTextRes: Int?
        get() = R.string.automatic_debit_setup_btn_error
}
