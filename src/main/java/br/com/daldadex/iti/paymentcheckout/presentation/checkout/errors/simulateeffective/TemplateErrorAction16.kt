/*
 * Passes the type's message and button label to showAltTemplate, then gets the factory's cancel
 * action for the stored context and runs it.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction16(private val type: ErrorScreenFactory.ErrorScreenTemplateType, private val context: Context) :
()
-> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.showAltTemplate(type.message, type.buttonLabel)
        PaymentSimulateEffectiveErrorFactory.cancelAction(context).invoke()
    }
}
