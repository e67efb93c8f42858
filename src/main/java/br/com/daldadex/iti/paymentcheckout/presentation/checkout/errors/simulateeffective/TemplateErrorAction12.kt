/*
 * Calls showTemplate with the type's title and button label, then gets the factory's dismiss
 * action for the stored context and invokes it right away.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction12(private val type: ErrorScreenFactory.ErrorScreenTemplateType, private val context: Context) :
()
-> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.showTemplate(type.title, type.buttonLabel)
        PaymentSimulateEffectiveErrorFactory.dismissAction(context).invoke()
    }
}
