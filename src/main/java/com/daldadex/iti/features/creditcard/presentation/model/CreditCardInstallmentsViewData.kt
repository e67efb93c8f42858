/*
 * Holds preformatted strings for a credit card installment plan and its payment slip.
 */
package com.daldadex.iti.features.creditcard.presentation.model

data class CreditCardInstallmentsViewData(
    val firstPaymentAmount: String,
    val firstPaymentDate: String,
    val installmentDescription: String,
    val totalInstallmentAmount: String,
    val bankSlipNumber: String,
)
