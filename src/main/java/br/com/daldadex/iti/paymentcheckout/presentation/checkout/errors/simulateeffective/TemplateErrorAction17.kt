/*
 * Shows the template with the type's title and button label, then runs the factory's dismiss
 * action for the stored context. The dismiss action is created again on every invoke.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction17(private val type: ErrorScreenFactory.ErrorScreenTemplateType, private val context: Context) :
()
-> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.showTemplate(type.title, type.buttonLabel)
        PaymentSimulateEffectiveErrorFactory.dismissAction(context).invoke()
    }
}
