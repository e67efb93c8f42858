package br.com.daldadex.iti.openfinancepayment.presentation.error

import android.content.Context

import br.com.daldadex.iti.openfinancepayment.R

import com.daldadex.ids.components.core.TemplateErrorModel

/**
 * onDismissClickListener goes to the super constructor twice, in the second and fifth positions.
 */
class IdsTemplateCustomError(
    private val context: Context,
    private val onDismissClickListener: () -> Unit,
    private val onPrimaryButtonClickListener: () -> Unit,
    private val onSecondaryButtonClickListener: (() -> Unit)? = null,
    private val title: Int,
    private val illustration: Int,
    private val description: Int,
    private val primaryButtonTitle: Int?,
    private val primaryButtonIcon: Boolean = false
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    onPrimaryButtonClickListener,
    onSecondaryButtonClickListener,
    onDismissClickListener
) {
    override fun getContext(): Context {
        return context
    }

    override fun getDismissClickListener(): (() -> Unit) {
        return onDismissClickListener
    }

    override fun getPrimaryButtonClickListener(): (() -> Unit) {
        return onPrimaryButtonClickListener
    }

    override fun getSecondaryButtonClickListener(): (() -> Unit)? {
        return onSecondaryButtonClickListener
    }

    /**
     * Tag and message are resolved from the resource ids on each call; a bad id throws
     * Resources.NotFoundException.
     */
    override fun getTag(): String {
        return context.getString(title)
    }

    override fun getMessage(): String {
        return context.getString(description)
    }

    /**
     * illustration is handed back unchanged as the layout resource.
     */
    override fun getLayoutRes(): Int {
        return illustration
    }

    /**
     * The value passed as primaryButtonTitle is what this getter returns.
     */
    override fun getSecondaryButtonTextRes(): Int? {
        return primaryButtonTitle
    }

    /**
     * Returns the reload icon attribute only when primaryButtonIcon is true, otherwise null.
     */
    override fun getButtonTextRes(): Int? {
        return if (primaryButtonIcon) R.attr.ids_icon_reload_base else null
    }
}
