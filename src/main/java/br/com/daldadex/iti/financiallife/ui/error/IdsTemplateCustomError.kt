/*
 * Feeds TemplateErrorModel with values derived from resource ids. The three click listeners go to
 * the base constructor, with onDismissClickListener also passed as its fifth argument. Each
 * override is a getter, so message and tag call context.getString on every read.
 */
package br.com.daldadex.iti.financiallife.ui.error

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import br.com.daldadex.iti.financiallife.R
import com.daldadex.ids.components.core.TemplateErrorModel

class IdsTemplateCustomError(override val context: Context,
                             override val onDismissClickListener: () -> Unit,
                             override val onPrimaryButtonClickListener: () -> Unit,
                             override val onSecondaryButtonClickListener: () -> Unit,
                             @StringRes private val title: Int,
                             @AttrRes private val illustration: Int,
                             @StringRes private val description: Int,
                             @StringRes private val primaryButtonTitle: Int?,
                             private val primaryButtonIcon: Boolean,
                             ) : TemplateErrorModel(context,onDismissClickListener,onPrimaryButtonClickListener,onSecondaryButtonClickListener,onDismissClickListener) {


    override val message: String get() = context.getString(description)

    /**
     * The secondary button gets the text id passed as primaryButtonTitle.
     */
    override val secondaryButtonTextRes: Int? get() = primaryButtonTitle

    /**
     * true yields the reload icon attribute id and false yields null, so no text id is set here.
     */
    override val buttonTextRes: Int? get() = if (primaryButtonIcon) R.attr.ids_icon_reload_base else null

    /**
     * The illustration attribute id is returned unchanged.
     */
    override val layoutRes: Int get() = illustration

    /**
     * The title string, resolved from its resource id.
     */
    override val tag: String get() = context.getString(title)
}
