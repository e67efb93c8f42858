/*
 * Names the two payment method types: bank account or card.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

enum class PaymentMethodType {
    BANK_ACCOUNT,
    CARD
}
