/*
 * Names the availability states a payment method can take.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

enum class PaymentMethodStatus {
    INSUFFICIENT_BALANCE,
    OVERLIMIT,
    INACTIVE,
    AVAILABLE,
    UNAVAILABLE,
    INSUFFICIENT_TRANSACTION_VALUE
}
