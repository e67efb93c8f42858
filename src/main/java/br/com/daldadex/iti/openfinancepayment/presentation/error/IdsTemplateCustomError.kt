package br.com.daldadex.iti.openfinancepayment.presentation.error

import android.content.Context

import br.com.daldadex.iti.openfinancepayment.R

import com.daldadex.ids.components.core.TemplateErrorModel

/**
 * dismissClick goes to the super constructor twice, in the second and fifth positions.
 */
class IdsTemplateCustomError(
    private val context: Context,
    private val dismissClick: () -> Unit,
    private val primaryButtonClick: () -> Unit,
    private val primaryLinkTextClick: (() -> Unit)? = null,
    private val titleStringRes: Int,
    private val illustration: Int,
    private val message: Int,
    private val primaryButtonTextStringRes: Int?,
    private val showDismissButton: Boolean = false
) : TemplateErrorModel(
    context,
    dismissClick,
    primaryButtonClick,
    primaryLinkTextClick,
    dismissClick
) {
    override fun getContext(): Context {
        return context
    }

    override fun getDismissClickListener(): (() -> Unit) {
        return dismissClick
    }

    override fun getPrimaryButtonClickListener(): (() -> Unit) {
        return primaryButtonClick
    }

    override fun getSecondaryButtonClickListener(): (() -> Unit)? {
        return primaryLinkTextClick
    }

    /**
     * Tag and message are resolved from the resource ids on each call; a bad id throws
     * Resources.NotFoundException.
     */
    override fun getTag(): String {
        return context.getString(titleStringRes)
    }

    override fun getMessage(): String {
        return context.getString(message)
    }

    /**
     * illustration is handed back unchanged as the layout resource.
     */
    override fun getLayoutRes(): Int {
        return illustration
    }

    /**
     * The value passed as primaryButtonTextStringRes is what this getter returns.
     */
    override fun getSecondaryButtonTextRes(): Int? {
        return primaryButtonTextStringRes
    }

    /**
     * Returns the reload icon attribute only when showDismissButton is true, otherwise null.
     */
    override fun getButtonTextRes(): Int? {
        return if (showDismissButton) R.attr.ids_icon_reload_base else null
    }
}
