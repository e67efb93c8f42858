/*
 * Gson target for installment options: the total due, upfront and remaining invoice amounts, the
 * first payment date and an IOF percentage, all as strings, plus a list of InstallmentsList
 * entries.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class InstallmentOptionsResponse(
    @SerializedName("totalDueAmount")
    var totalDueAmount: String,
    @SerializedName("upfrontAmount")
    var upfrontAmount: String,
    @SerializedName("firstPaymentDate")
    var firstPaymentDate: String,
    @SerializedName("remainingInvoiceAmount")
    var remainingInvoiceAmount: String,
    @SerializedName("percentsOfIof")
    var percentsOfIof: String,
    @SerializedName("installments")
    var installments: List<InstallmentsList>
)
