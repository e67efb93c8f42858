/*
 * Six constants for a payment method's availability; their ordinals follow declaration order.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.state

enum class PaymentMethodState {
    INSUFFICIENT_BALANCE,
    OVERLIMIT,
    INACTIVE,
    AVAILABLE,
    UNAVAILABLE,
    INSUFFICIENT_TRANSACTION_VALUE
}
