/*
 * Invoking it calls the same router dismiss with the stored context that CancelRouterAction calls,
 * so the two behave identically.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class DismissRouterAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.router.dismiss(context)
    }
}
