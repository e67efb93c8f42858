package com.daldadex.ids.components.errors

import android.content.Context
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.template_error.R

/**
 * System-failure error model with no primary action. It passes null for both the third and fourth
 * base arguments, and supplies only the title, subtitle and illustration. The button resource
 * properties are left to the base class.
 */
class GlobalErrorSystemFailure(
    override val context: Context,
    override val onDismissClickListener: () -> Unit,
    override val onCancelClickListener: (() -> Unit)? = null,
) : TemplateErrorModel(context, onDismissClickListener, null, null, onCancelClickListener) {
    override val tag: String get() = context.getString(R.string.ids_components_template_error_system_failure_title)
    override val layoutRes get() = R.attr.ids_illustration_hero_feedbackErrorSystem_onLight
    override val message: String get() = context.getString(R.string.ids_components_template_error_system_failure_subtitle)
}
