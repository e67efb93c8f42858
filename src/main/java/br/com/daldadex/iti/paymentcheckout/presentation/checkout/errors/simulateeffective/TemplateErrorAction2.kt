/*
 * Each invoke runs the cancel action that the factory builds for the stored context; it shows no
 * template beforehand.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction2(private val context: Context) : () -> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.cancelAction(context).invoke()
    }
}
