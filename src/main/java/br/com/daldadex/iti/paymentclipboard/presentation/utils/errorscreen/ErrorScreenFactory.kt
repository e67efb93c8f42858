/*
 * Defines how a screen type becomes an IdsTemplateError: a caller passes a context, a screen type
 * and listeners, and gets back a ready template.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.PaymentClipboardViewEvent
import com.daldadex.ids.components.IdsTemplateError

interface ErrorScreenFactory {
    /**
     * Both listeners default to empty lambdas, so a caller may leave out either one.
     */
    fun create(
        context: Context,
        screenType: ErrorScreenTemplateType,
        onDismissClickListener: () -> Unit = {},
        onPrimaryButtonClickListener: () -> Unit = {}
    ): IdsTemplateError

    /**
     * Every property is nullable, so an implementation may leave any of them unset.
     */
    interface ErrorScreenTemplateType {
        val title: String?
        val subtitle: String?
        val screenName: String?
        val buttonEvent: PaymentClipboardViewEvent?
    }
}
