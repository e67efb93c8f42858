/*
 * Stateless singleton callback; invoking it has no effect and returns Unit.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

internal object SimulateEffectiveNoOp2 : () -> Unit { override fun invoke() = Unit }
