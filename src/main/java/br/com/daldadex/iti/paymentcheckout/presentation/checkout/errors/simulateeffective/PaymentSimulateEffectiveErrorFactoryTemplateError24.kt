/*
 * Zero-argument action that first shows the alternate template with the error type's message and
 * button label, then builds and runs the dismiss action for the held context.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class PaymentSimulateEffectiveErrorFactoryTemplateError24(
    private val type: ErrorScreenFactory.ErrorScreenTemplateType,
    private val context: Context
) : () -> Unit {

    override fun invoke() = showTemplateAndNavigate()

    fun showTemplateAndNavigate() {
        PaymentSimulateEffectiveErrorFactory.showAltTemplate(type.message, type.buttonLabel)
        PaymentSimulateEffectiveErrorFactory.dismissAction(context).invoke()
    }
}
