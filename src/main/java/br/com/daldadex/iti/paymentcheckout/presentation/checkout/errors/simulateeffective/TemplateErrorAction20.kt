/*
 * Calls showTemplate with the type's title and button label first, then runs the dismiss action
 * that the factory builds for the stored context.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction20(private val type: ErrorScreenFactory.ErrorScreenTemplateType, private val context: Context) :
()
-> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.showTemplate(type.title, type.buttonLabel)
        PaymentSimulateEffectiveErrorFactory.dismissAction(context).invoke()
    }
}
