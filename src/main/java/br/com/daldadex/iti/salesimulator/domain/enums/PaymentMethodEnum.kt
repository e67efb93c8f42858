/*
 * Payment method codes, each carrying its own name as value.
 */
package br.com.daldadex.iti.salesimulator.domain.enums

enum class PaymentMethodEnum(val value: String) {
    CREDIT("CREDIT"),
    DEBIT("DEBIT")
}
