/*
 * Adapts this module's resource ids to the TemplateErrorModel that IdsTemplateError consumes.
 * Title and description ids are resolved to strings through the context when read, and the other
 * ids are passed through as they are. The three listeners are forwarded to the superclass, and the
 * dismiss listener is passed to it twice.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.error

import android.content.Context
import br.com.daldadex.iti.openfinancecentral.R
import com.daldadex.ids.components.core.TemplateErrorModel

class IdsTemplateCustomError(
    override val context: Context,
    override val onDismissClickListener: () -> Unit,
    override val onPrimaryButtonClickListener: () -> Unit,
    override val onSecondaryButtonClickListener: () -> Unit,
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
    /**
     * The tag is the resolved title text, for example the string behind
     * opfc_title_snack_bar_network.
     */
    override val tag: String
        get() = context.getString(title)
    val dismissClickListener: () -> Unit
        get() = onDismissClickListener
    /**
     * Returns the illustration theme attribute id, not a layout id.
     */
    override val layoutRes: Int
        get() = illustration
    override val message: String
        get() = context.getString(description)
    /**
     * Gives the reload icon attribute only when primaryButtonIcon is true; NetworkError is the
     * only caller here that sets it.
     */
    override val buttonTextRes: Int?
        get() = if (primaryButtonIcon) R.attr.ids_icon_reload_base else null
    val primaryButtonClickListener: () -> Unit
        get() = onPrimaryButtonClickListener
    /**
     * Returns the value given as primaryButtonTitle, so a null there leaves the secondary button
     * text unset.
     */
    override val secondaryButtonTextRes: Int?
        get() = primaryButtonTitle
    val secondaryButtonClickListener: () -> Unit
        get() = onSecondaryButtonClickListener
}
