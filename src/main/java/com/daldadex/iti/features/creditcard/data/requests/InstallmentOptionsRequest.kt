package com.daldadex.iti.features.creditcard.data.requests

/** The up-front amount and first payment date that the installment options are simulated for. */
data class InstallmentOptionsRequest(
    val upfrontAmount: Double,
    val firstPaymentDate: String
)
