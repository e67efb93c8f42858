package br.com.daldadex.iti.creditcard.features.termsconditionscredit.ui.templates

import android.content.Context
import br.com.daldadex.iti.creditcard.R
import com.daldadex.ids.components.core.TemplateErrorModel

/**
 * This class implements Error Template creation.
 */
class ErrorLoadingFailure(
    override val context: Context,
    override val onDismissClickListener: () -> Unit,
    override val onPrimaryButtonClickListener: (() -> Unit),
    override val onCancelClickListener: (() -> Unit),
    private val setTitle: String,
    private val setSubtitle: String,
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    onPrimaryButtonClickListener,
    null,
    onCancelClickListener,
) {

    /**
     * Return Context.
     *
     * @return Context.
     */

    /**
     * Return a Dismiss Click.
     *
     * @return a Dismiss Click.
     */

    /**
     * Return a Primary Button Click.
     *
     * @return a Primary Button Click.
     */

    /**
     * Return a Cancel Button Click.
     *
     * @return a Cancel Button Click.
     */

    /**
     * Return an Illustration attribute.
     *
     * @return an Illustration attribute.
     */
    override val layoutRes: Int get() = R.attr.ids_illustration_hero_feedbackErrorSending_onLight

    /**
     * Return a Tag.
     *
     * @return a Tag.
     */
    override val tag: String get() = setTitle

    /**
     * Return a Message.
     *
     * @return a Message.
     */
    override val message: String get() = setSubtitle

    /**
     * Return a Button Icon attribute.
     *
     * @return a Button Icon attribute.
     */
    override val buttonTextRes: Int? get() = R.attr.ids_icon_reload_base

    /**
     * Return a Secondary Button Text.
     *
     * @return a Secondary Text.
     */
    override val secondaryButtonTextRes: Int? get() = R.string.title_button_error_send_proposal_credit
}
