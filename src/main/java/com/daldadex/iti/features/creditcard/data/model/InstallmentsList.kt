/*
 * Describes one installment option as Gson reads it: long and short descriptions, the number of
 * installments, total, per-installment and financed amounts, IOF and interest figures, the cet
 * value, and a list of installment dates.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only numberOfInstallments (an Int) and installmentAmount (a Double) are numeric; every other
 * amount, rate and percentage is held as a String, so any arithmetic on them has to parse the
 * string first.
 */
data class InstallmentsList(
    @SerializedName("longDescriptionOfInstallment")
    var longDescriptionOfInstallment: String,
    @SerializedName("shortDescriptionOfInstallment")
    var shortDescriptionOfInstallment: String,
    @SerializedName("numberOfInstallments")
    var numberOfInstallments: Int,
    @SerializedName("totalAmount")
    var totalAmount: String,
    @SerializedName("installmentAmount")
    var installmentAmount: Double,
    @SerializedName("totalIofAmount")
    var totalIofAmount: String,
    @SerializedName("percentsOfIofFinancedAmount")
    var percentsOfIofFinancedAmount: String,
    @SerializedName("percentsOfRemainingInvoiceAmount")
    var percentsOfRemainingInvoiceAmount: String,
    @SerializedName("cet")
    var cet: String,
    @SerializedName("totalInterestAmount")
    var totalInterestAmount: String,
    @SerializedName("interestRate")
    var interestRate: String,
    @SerializedName("financedAmount")
    var financedAmount: String,
    @SerializedName("installmentsDates")
    var installmentsDates: List<String>
)
