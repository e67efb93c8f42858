/*
 * Sets up TemplateErrorModel for a loading failure. Only the dismiss and cancel callbacks are
 * passed, with null in both button slots.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.model.vo

import android.content.Context
import br.com.daldadex.iti.payment.checkIn.R
import com.daldadex.ids.components.core.TemplateErrorModel

internal class LoadingErrorVO(
    context: Context,
    onDismissClickListener: (() -> Unit)?,
    onCancelClickListener: (() -> Unit)?
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    null,
    null,
    onCancelClickListener
) {
    override val layoutRes: Int
        get() = R.attr.ids_illustration_hero_feedbackErrorLoading_onLight

    /**
     * Message and tag reuse the component library's shared loading-failure subtitle and title
     * strings rather than this module's own.
     */
    override val message: String
        get() = context.getString(R.string.ids_components_template_error_loading_failure_subtitle)
    override val tag: String
        get() = context.getString(R.string.ids_components_template_error_loading_failure_title)
}
