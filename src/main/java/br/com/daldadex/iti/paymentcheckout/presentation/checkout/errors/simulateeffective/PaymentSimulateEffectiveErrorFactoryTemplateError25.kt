/*
 * Zero-argument action that first shows the standard template with the error type's title and
 * button label, then builds and runs the navigate-to-primary action for the held context.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class PaymentSimulateEffectiveErrorFactoryTemplateError25(
    private val type: ErrorScreenFactory.ErrorScreenTemplateType,
    private val context: Context
) : () -> Unit {

    override fun invoke() = showTemplateAndNavigate()

    fun showTemplateAndNavigate() {
        PaymentSimulateEffectiveErrorFactory.showTemplate(type.title, type.buttonLabel)
        PaymentSimulateEffectiveErrorFactory.navigateToPrimary(context).invoke()
    }
}
