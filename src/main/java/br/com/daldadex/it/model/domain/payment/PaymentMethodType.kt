/*
 * The two kinds of payment method: bank account or card.
 */
package br.com.daldadex.it.model.domain.payment

enum class PaymentMethodType {
    BANK_ACCOUNT,
    CARD
}
