/*
 * Distinguishes payment methods funded by a bank account or a card.
 */
package br.com.daldadex.iti.openfinancepayment.domain.enum_

enum class PaymentMethodType {
    BANK_ACCOUNT, CARD
}
