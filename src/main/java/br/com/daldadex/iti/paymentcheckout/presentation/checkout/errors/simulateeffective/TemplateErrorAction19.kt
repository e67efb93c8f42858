/*
 * Shows the alternate template with the type's message and button label, then invokes the cancel
 * action that the factory supplies for the stored context.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction19(private val type: ErrorScreenFactory.ErrorScreenTemplateType, private val context: Context) :
()
-> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.showAltTemplate(type.message, type.buttonLabel)
        PaymentSimulateEffectiveErrorFactory.cancelAction(context).invoke()
    }
}
