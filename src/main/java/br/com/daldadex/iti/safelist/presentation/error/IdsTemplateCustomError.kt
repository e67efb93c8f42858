/*
 * Turns string and attribute resource ids plus three click callbacks into a TemplateErrorModel
 * that the error template can render. The text properties are resolved through the given Context
 * each time they are read, not once at construction. The two icon flags decide whether a reload
 * icon attribute is offered or null.
 */
package br.com.daldadex.iti.safelist.presentation.error

import android.content.Context

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import br.com.daldadex.iti.safelist.R

import com.daldadex.ids.components.core.TemplateErrorModel

/**
 * Both button titles are nullable with no default, so callers must pass them, null included. The
 * icon flags default to false, so callers that omit them get no icon.
 */
internal class IdsTemplateCustomError(
    override val context: Context,
    override val onDismissClickListener: () -> Unit,
    override val onPrimaryButtonClickListener: () -> Unit,
    override val onSecondaryButtonClickListener: () -> Unit,
    @StringRes private val title: Int,
    @AttrRes private val illustration: Int,
    @StringRes private val description: Int,
    @StringRes private val primaryButtonTitle: Int?,
    private val primaryButtonIcon: Boolean = false,
    @StringRes private val secondaryButtonTitle: Int?,
    private val secondaryButtonIcon: Boolean = false
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    onPrimaryButtonClickListener,
    onSecondaryButtonClickListener,
    // the dismiss listener is also handed to the model as its last listener
    onDismissClickListener
) {
    override val tag: String
        get() = context.getString(title)

    override val layoutRes: Int
        get() = illustration

    override val message: String
        get() = context.getString(description)

    override val secondaryButtonTextRes: Int? get() = primaryButtonTitle

    /**
     * The reload icon attribute is returned only when primaryButtonIcon is true; otherwise this is
     * null.
     */
    override val buttonTextRes: Int? get() = if (primaryButtonIcon) R.attr.ids_icon_reload_base else null

    override val titleRes: Int? get() = secondaryButtonTitle

    /**
     * Same rule as above, driven by secondaryButtonIcon instead.
     */
    override val iconRes: Int? get() = if (secondaryButtonIcon) R.attr.ids_icon_reload_base else null
}
