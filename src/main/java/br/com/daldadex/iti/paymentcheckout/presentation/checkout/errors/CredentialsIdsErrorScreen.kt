/*
 * Presents a CheckoutErrorModel as a TemplateErrorModel so IdsTemplateError can render it. The
 * listener handlers go to the superclass constructor once, at construction. The overridden getters
 * read errorModel on each access. Button labels reach the template only as resource ids.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors

import android.content.Context
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.CheckoutErrorModel
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.core.TemplateErrorModel

internal class CredentialsIdsErrorScreen(
    context: Context,
    val errorModel: CheckoutErrorModel
) : TemplateErrorModel(
    context,
    errorModel.listener.closeHandler(),
    errorModel.listener.primaryHandler(),
    errorModel.listener.secondaryHandler(),
    errorModel.listener.dismissHandler()
), WrappedCheckoutErrorScreen {
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        IdsTemplateError.create(this)
            .show(fragmentManager, tag)
    }

    /**
     * This property exposes the resolved title and is separate from the tag parameter that show
     * receives.
     */
    override val tag: String
        get() = errorModel.titleText.toDisplayString(context)
    override val layoutRes: Int
        get() = errorModel.drawable
    override val message: String
        get() = errorModel.subtitleText.toDisplayString(context)
    /**
     * Only ResourceString labels yield an id; a raw string label gives null here.
     */
    override val buttonTextRes: Int?
        get() = (errorModel.primaryButtonText as? RawOrResourceString.ResourceString)?.getResourceId()
    override val iconRes: Int?
        get() = errorModel.primaryButtonIcon
    override val secondaryButtonTextRes: Int?
        get() = (errorModel.secondaryButtonText as? RawOrResourceString.ResourceString)?.getResourceId()

}
