package br.com.daldadex.iti.financiallife.ui.error

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import br.com.daldadex.iti.financiallife.R
import com.daldadex.ids.components.core.TemplateErrorModel

/**
 * Adapts resource ids and click callbacks to TemplateErrorModel. The getters below return the
 * constructor values instead of the ones held by the superclass.
 */
class IdsTemplateCustomError(private val context: Context,
                             private val onDismissClickListener: () -> Unit,
                             private val onPrimaryButtonClickListener: () -> Unit,
                             private val onSecondaryButtonClickListener: () -> Unit,
                             @StringRes private val title: Int,
                             @AttrRes private val illustration: Int,
                             @StringRes private val description: Int,
                             @StringRes private val primaryButtonTitle: Int?,
                             private val primaryButtonIcon: Boolean,
                             ) : TemplateErrorModel(context,onDismissClickListener,onPrimaryButtonClickListener,onSecondaryButtonClickListener,onDismissClickListener) {

    override fun getContext(): Context = context

    override fun getDismissClickListener(): (() -> Unit)? = onDismissClickListener

    override fun getPrimaryButtonClickListener(): (() -> Unit)? = onPrimaryButtonClickListener

    override fun getSecondaryButtonClickListener(): (() -> Unit)? = onSecondaryButtonClickListener

    /**
     * Resolves the description through the context on every call, so it follows the current
     * locale.
     */
    override fun getMessage(): String = context.getString(description)

    override fun getSecondaryButtonTextRes(): Int? = primaryButtonTitle

    override fun getButtonTextRes(): Int? = if (primaryButtonIcon) R.attr.ids_icon_reload_base else null

    override fun getLayoutRes(): Int = illustration

    /**
     * Resolved from the title resource on each call, like getMessage.
     */
    override fun getTag(): String = context.getString(title)
}
