package br.com.daldadex.iti.openfinancepayment.presentation.error

import android.content.Context

import br.com.daldadex.iti.openfinancepayment.R

import com.daldadex.ids.components.core.TemplateErrorModel

/**
 * dismissClick goes to the super constructor twice, in the second and fifth positions.
 */
class IdsTemplateCustomError(
    override val context: Context,
    private val dismissClick: () -> Unit,
    private val primaryButtonClick: () -> Unit,
    private val primaryLinkTextClick: (() -> Unit)? = null,
    private val titleStringRes: Int,
    private val illustration: Int,
    message: Int,
    private val primaryButtonTextStringRes: Int?,
    private val showDismissButton: Boolean = false
) : TemplateErrorModel(
    context,
    dismissClick,
    primaryButtonClick,
    primaryLinkTextClick,
    dismissClick
) {
    private val messageStringRes = message

    /**
     * Tag and message are resolved from the resource ids on each call; a bad id throws
     * Resources.NotFoundException.
     */
    override val tag: String
        get() = context.getString(titleStringRes)

    override val message: String?
        get() = context.getString(messageStringRes)

    /**
     * illustration is handed back unchanged as the layout resource.
     */
    override val layoutRes: Int
        get() = illustration

    /**
     * The value passed as primaryButtonTextStringRes is what this getter returns.
     */
    override val secondaryButtonTextRes: Int?
        get() = primaryButtonTextStringRes

    /**
     * Returns the reload icon attribute only when showDismissButton is true, otherwise null.
     */
    override val buttonTextRes: Int?
        get() = if (showDismissButton) R.attr.ids_icon_reload_base else null
}
