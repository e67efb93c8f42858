/*
 * Lists the availability states a payment method can report.
 */
package br.com.daldadex.iti.openfinancepayment.domain.enum_

enum class PaymentMethodStatus {
    INSUFFICIENT_BALANCE, OVERLIMIT, INACTIVE, AVAILABLE, UNAVAILABLE, INSUFFICIENT_TRANSACTION_VALUE
}
