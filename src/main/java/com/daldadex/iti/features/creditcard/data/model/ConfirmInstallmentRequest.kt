/*
 * Request body for confirming an installment plan on a statement: first payment amount and date,
 * number of installments, installment amount and the statementId it applies to.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class ConfirmInstallmentRequest(
    @SerializedName("firstPaymentAmount")
    val firstPaymentAmount : Double,
    @SerializedName("firstPaymentDate")
    val firstPaymentDate : String,
    @SerializedName("numberOfInstallments")
    val numberOfInstallments : Int,
    @SerializedName("installmentAmount")
    val installmentAmount: Double,
    @SerializedName("statementId")
    val statementId: String
)
