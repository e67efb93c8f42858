/*
 * Fills an error template with the benefits store's title, subtitle, illustration attribute and
 * button label, all read from resources. The constructor hands onClose to the parent twice, as the
 * second and the last argument, with null between the primary-button handler and the last
 * argument.
 */
package br.com.daldadex.iti.benefitsstore.presentation.custom

import android.content.Context
import br.com.daldadex.iti.benefitsstore.R
import com.daldadex.ids.components.core.TemplateErrorModel

class BenefitsStoreTapume(context: Context, onClose: () -> Unit, onClickPrimaryButton: () -> Unit) :
    TemplateErrorModel(
        context,
        onClose,
        onClickPrimaryButton,
        null,
        onClose
    ) {

    override val context: Context = context

    /**
     * The string is looked up from resources on each read rather than stored once.
     */
    override val tag: String
        get() = context.getString(R.string.benefits_store_tapume_title)

    override val message: String
        get() = context.getString(R.string.benefits_store_tapume_subtitle)

    override val layoutRes: Int
        get() = R.attr.ids_illustration_hero_feedbackErrorToggle_onLight

    override val secondaryButtonTextRes: Int?
        get() = R.string.benefits_store_tapume_button
}
