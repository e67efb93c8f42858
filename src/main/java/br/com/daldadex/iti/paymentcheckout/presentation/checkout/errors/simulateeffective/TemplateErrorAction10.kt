/*
 * Each invoke asks the factory for a new cancel action bound to the stored context and runs it
 * immediately.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction10(private val context: Context) : () -> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.cancelAction(context).invoke()
    }
}
