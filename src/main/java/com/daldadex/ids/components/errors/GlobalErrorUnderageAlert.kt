package com.daldadex.ids.components.errors

import android.content.Context
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.template_error.R

/**
 * Underage-alert error model. The cancel callback must be passed explicitly, even as null, because
 * it has no default. There is no primary callback, and null goes to the third and fourth base
 * arguments.
 */
class GlobalErrorUnderageAlert(
    override val context: Context,
    override val onDismissClickListener: () -> Unit,
    override val onCancelClickListener: (() -> Unit)?,
) : TemplateErrorModel(context, onDismissClickListener, null, null, onCancelClickListener) {
    override val tag: String get() = context.getString(R.string.ids_components_template_error_18_alert_title)
    override val layoutRes get() = R.attr.ids_illustration_hero_feedback18Alert_onLight
    override val message: String get() = context.getString(R.string.ids_components_template_error_18_alert_subtitle)

    /**
     * Arrow icon attribute; secondaryButtonTextRes is not overridden here.
     */
    override val buttonTextRes: Int? get() = R.attr.ids_icon_arrowRight_base
}
