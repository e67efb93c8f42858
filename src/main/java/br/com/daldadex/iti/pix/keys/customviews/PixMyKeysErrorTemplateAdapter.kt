/*
 * Maps an ErrorDialogWrapper.ErrorTemplateData onto a TemplateErrorModel. Its dismiss, cancel and
 * button callbacks go to the super constructor, and its fields are exposed through overridden
 * getters.
 */
package br.com.daldadex.iti.pix.keys.customviews

import android.content.Context
import com.daldadex.ids.components.core.TemplateErrorModel

class PixMyKeysErrorTemplateAdapter(
    override val context: Context,
    private val errorTemplate: ErrorDialogWrapper.ErrorTemplateData
) :
    TemplateErrorModel(
        context,
        errorTemplate.onDismiss,
        errorTemplate.getButtonAction(),
        errorTemplate.getSecondaryAction(),
        errorTemplate.onCancel
    ) {

    /**
     * Resolved against the context on every read; a null resolution becomes an empty string.
     */
    override val tag: String
        get() = errorTemplate.title.resolve(context).orEmpty()

    override val layoutRes: Int
        get() = errorTemplate.image

    override val titleRes: Int?
        get() = errorTemplate.getSecondaryText()

    override val message: String?
        get() = errorTemplate.description?.resolve(context)

    override val buttonTextRes: Int?
        get() = null

    override val secondaryButtonTextRes: Int?
        get() = errorTemplate.getButtonText()

    override val iconRes: Int?
        get() = null
}
