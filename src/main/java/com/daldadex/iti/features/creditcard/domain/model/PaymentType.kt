package com.daldadex.iti.features.creditcard.domain.model

/** How the invoice payment screen offers to pay. */
enum class PaymentType {
    BANKSLIP,
    FINANCING
}
