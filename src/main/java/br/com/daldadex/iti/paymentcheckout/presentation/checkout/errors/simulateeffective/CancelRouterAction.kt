/*
 * When invoked, this function object asks the router held by PaymentSimulateEffectiveErrorFactory
 * to dismiss, using the stored context.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class CancelRouterAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.router.dismiss(context)
    }
}
