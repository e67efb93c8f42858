/*
 * Every call builds the factory's cancel action for the held context and runs it immediately;
 * nothing else happens.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction13(private val context: Context) : () -> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.cancelAction(context).invoke()
    }
}
