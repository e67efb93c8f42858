/*
 * Fixed set of payment method kinds, with UNKNOWN kept as its own value.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

enum class PaymentMethodTypeCredentials{
    CASH,
    CARD,
    UNKNOWN
}
