/*
 * Six states a payment method can have, AVAILABLE among them.
 */
package br.com.daldadex.it.model.domain.payment

enum class PaymentMethodStatus {
    INSUFFICIENT_BALANCE,
    OVERLIMIT,
    INACTIVE,
    AVAILABLE,
    UNAVAILABLE,
    INSUFFICIENT_TRANSACTION_VALUE
}
