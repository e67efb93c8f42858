package com.daldadex.ids.components.errors

import android.content.Context
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.template_error.R

/**
 * Error model for a disabled feature. featureName is formatted into the title and into whichever
 * subtitle applies. Whether an onPrimaryButtonClickListener is given decides both the subtitle and
 * the secondary button text. The base constructor receives null for its third and fourth
 * arguments, so only this class's own property is checked.
 */
class GlobalErrorToggleDisabled(
    override val context: Context,
    private val featureName: String,
    override val onDismissClickListener: () -> Unit,
    override val onPrimaryButtonClickListener: (() -> Unit)? = null,
    override val onCancelClickListener: (() -> Unit)? = null,
) : TemplateErrorModel(context, onDismissClickListener, null, null, onCancelClickListener) {
    override val tag: String get() = context.getString(R.string.ids_components_template_error_toggle_disabled_title, featureName)
    override val layoutRes get() = R.attr.ids_illustration_hero_feedbackErrorToggle_onLight
    /**
     * With a listener the notification subtitle is chosen, otherwise the no-notification variant.
     * Both format featureName.
     */
    override val message: String get() = if (onPrimaryButtonClickListener != null) {
        context.getString(R.string.ids_components_template_error_toggle_disabled_subtitle_notification, featureName)
    } else {
        context.getString(R.string.ids_components_template_error_toggle_disabled_subtitle_no_notification, featureName)
    }
    override val buttonTextRes: Int? get() = R.attr.ids_icon_arrowRight_base
    /**
     * Null without a listener, so there is no secondary button text resource in that case.
     */
    override val secondaryButtonTextRes: Int?
        get() = if (onPrimaryButtonClickListener != null) R.string.ids_components_template_error_toggle_disabled_primary_button_text else null
}
