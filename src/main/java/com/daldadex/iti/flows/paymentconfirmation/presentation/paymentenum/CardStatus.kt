package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentenum

/** A payment card's status as the payment methods answer names it; only an active card pays. */
enum class CardStatus {
    ACTIVE
}
