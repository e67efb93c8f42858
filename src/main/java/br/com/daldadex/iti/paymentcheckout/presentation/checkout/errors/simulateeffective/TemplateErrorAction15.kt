/*
 * Invoking this gets the factory's cancel action for the stored context and runs it at once, with
 * no template step.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction15(private val context: Context) : () -> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.cancelAction(context).invoke()
    }
}
