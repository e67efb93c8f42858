/*
 * On each invoke, this class gets a cancel action for the held context from the factory and runs
 * it immediately.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction18(private val context: Context) : () -> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.cancelAction(context).invoke()
    }
}
