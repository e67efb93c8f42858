package br.com.daldadex.iti.creditcard.features.termsconditionscredit.ui.templates

import android.content.Context
import br.com.daldadex.iti.creditcard.R
import com.daldadex.ids.components.core.TemplateErrorModel

/**
 * This class implements Error Template creation.
 */
class ErrorLoadingFailure(
    private val context: Context,
    private val onDismissClickListener: () -> Unit,
    private val onPrimaryButtonClickListener: (() -> Unit),
    private val onCancelClickListener: (() -> Unit),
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
    override fun getContext(): Context = context

    /**
     * Return a Dismiss Click.
     *
     * @return a Dismiss Click.
     */
    override fun getDismissClickListener(): (() -> Unit) = onDismissClickListener

    /**
     * Return a Primary Button Click.
     *
     * @return a Primary Button Click.
     */
    override fun getPrimaryButtonClickListener(): (() -> Unit) = onPrimaryButtonClickListener

    /**
     * Return a Cancel Button Click.
     *
     * @return a Cancel Button Click.
     */
    override fun getCancelClickListener(): (() -> Unit) = onCancelClickListener

    /**
     * Return an Illustration attribute.
     *
     * @return an Illustration attribute.
     */
    override fun getLayoutRes(): Int = R.attr.ids_illustration_hero_feedbackErrorSending_onLight

    /**
     * Return a Tag.
     *
     * @return a Tag.
     */
    override fun getTag(): String = setTitle

    /**
     * Return a Message.
     *
     * @return a Message.
     */
    override fun getMessage(): String = setSubtitle

    /**
     * Return a Button Icon attribute.
     *
     * @return a Button Icon attribute.
     */
    override fun getButtonTextRes(): Int? = R.attr.ids_icon_reload_base

    /**
     * Return a Secondary Button Text.
     *
     * @return a Secondary Text.
     */
    override fun getSecondaryButtonTextRes(): Int? = R.string.title_button_error_send_proposal_credit
}
