/*
 * Shows a template using the type's title and button label, then builds the factory's dismiss
 * action for the stored context and runs it at once. The template call always comes before the
 * dismiss.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction1(private val type: ErrorScreenFactory.ErrorScreenTemplateType, private val context: Context) :
()
-> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.showTemplate(type.title, type.buttonLabel)
        PaymentSimulateEffectiveErrorFactory.dismissAction(context).invoke()
    }
}
