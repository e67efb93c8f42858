/*
 * Connection-failure error model. Title and subtitle are read from string resources through the
 * given context on each access, and the illustration and icon are theme attribute ids. Dismiss and
 * primary callbacks go to the base constructor, its fourth argument is null, and cancel defaults
 * to null.
 */
package com.daldadex.ids.components.errors

import android.content.Context
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.template_error.R

class GlobalErrorConnectionFailure(
    override val context: Context,
    override val onDismissClickListener: () -> Unit,
    override val onPrimaryButtonClickListener: () -> Unit,
    override val onCancelClickListener: (() -> Unit)? = null
) :
    TemplateErrorModel(context, onDismissClickListener, onPrimaryButtonClickListener, null, onCancelClickListener) {
    override val tag: String get() = context.getString(R.string.ids_components_template_error_connection_failure_title)
    override val layoutRes get() = R.attr.ids_illustration_hero_feedbackErrorSending_onLight
    override val message: String get() = context.getString(R.string.ids_components_template_error_connection_failure_subtitle)
    /**
     * Theme attribute id of the reload icon, not a string resource id.
     */
    override val buttonTextRes: Int? get() = R.attr.ids_icon_reload_base
    override val secondaryButtonTextRes: Int? get() = R.string.ids_components_template_error_primary_button_text
}
