/*
 * Zero-argument action that closes the error by building PaymentSimulateEffectiveErrorFactory's
 * dismiss action for the held context and running it at once.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class PaymentSimulateEffectiveErrorFactoryTemplateError23(
    private val context: Context
) : () -> Unit {

    override fun invoke() = closeError()

    fun closeError() = PaymentSimulateEffectiveErrorFactory.dismissAction(context).invoke()
}
