/*
 * Stateless singleton whose invoke does nothing and just returns Unit.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

internal object SimulateEffectiveNoOp1 : () -> Unit { override fun invoke() = Unit }
