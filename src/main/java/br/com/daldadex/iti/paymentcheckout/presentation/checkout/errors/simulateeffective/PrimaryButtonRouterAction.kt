/*
 * When invoked, this function object forwards the stored context to primaryAction on the router
 * held by PaymentSimulateEffectiveErrorFactory.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class PrimaryButtonRouterAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.router.primaryAction(context)
    }
}
