package com.daldadex.iti.features.creditcard.domain.model

/** The up-front amount and the first installment's date that the customer picked. */
data class InstallmentDateAndAmountSelectedDTO(
    val installmentAmount: Double = 0.0,
    val installmentStartDate: String = ""
)
