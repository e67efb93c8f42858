/*
 * Names the two kinds of payment: cash or card.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

enum class PaymentKind {
    CASH,
    CARD
}
