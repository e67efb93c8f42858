/*
 * Supplies the title, subtitle, illustration and button content for the template error dialog, all
 * derived from the feature name and from whether a primary-button callback was given. The presence
 * of that callback switches the subtitle between the notification and no-notification strings. It
 * also decides whether secondary button text exists. Each getter recomputes its value from the
 * context on every read.
 */
package br.com.daldadex.iti.push.ui.featuretoggle

import android.content.Context
import br.com.daldadex.iti.notification.R
import br.com.daldadex.iti.notification.presentation.NotificationComponent
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.template_error.R as TemplateErrorR

class ToggleErrorCustomSubTittle(
    private val featureName : String,
    override val context: Context,
    override val onDismissClickListener: () -> Unit,
    override val onPrimaryButtonClickListener: (() -> Unit)? = null,
    override val onSecondaryButtonClickListener: (() -> Unit)? = null,
    override val onCancelClickListener: (() -> Unit)?
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    null,
    null,
    onCancelClickListener
), NotificationComponent {

    /**
     * The title resource is formatted with featureName exactly as given, with no change of case.
     */
    override val tag: String
        get() = context.getString(R.string.ids_components_template_error_toggle_disabled_title, featureName)

    override val layoutRes: Int
        get() = TemplateErrorR.attr.ids_illustration_hero_feedbackErrorToggle_onLight

    /**
     * The feature name is lowercased before formatting, so "Cashback" appears as "cashback" in the
     * subtitle.
     */
    override val message: String
        get() = onPrimaryButtonClickListener?.let {
            val lowerCaseFeatureName = featureName.lowercase()
            context.getString(TemplateErrorR.string.ids_components_template_error_toggle_disabled_subtitle_notification,lowerCaseFeatureName)
        } ?: run {
            val lowerCaseFeatureName = featureName.lowercase()
            context.getString(TemplateErrorR.string.ids_components_template_error_toggle_disabled_subtitle_no_notification,lowerCaseFeatureName)
        }

    /**
     * This is null when no primary callback was passed, so the opted-in dialog gets no secondary
     * button text.
     */
    override val secondaryButtonTextRes: Int?
        get() = onPrimaryButtonClickListener?.let { TemplateErrorR.string.ids_components_template_error_toggle_disabled_primary_button_text }

    override val buttonTextRes: Int?
        get() = TemplateErrorR.attr.ids_icon_arrowRight_base
}
