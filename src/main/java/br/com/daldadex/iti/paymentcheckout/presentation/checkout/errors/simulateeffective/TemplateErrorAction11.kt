/*
 * Shows the alternate template from the type's message and button label, then runs the factory's
 * cancel action for the stored context. This class uses message instead of title and cancels
 * instead of dismissing.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction11(private val type: ErrorScreenFactory.ErrorScreenTemplateType, private val context: Context) :
()
-> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.showAltTemplate(type.message, type.buttonLabel)
        PaymentSimulateEffectiveErrorFactory.cancelAction(context).invoke()
    }
}
