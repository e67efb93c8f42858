package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

/**
 * The agreement simulation asked for: the selected up-front payment date and amount, the due date
 * and the invoice. [text] is the selected date that the screens show.
 */
data class InstallmentsQuantityRequest(
    @SerializedName("upfrontPaymentDate") val selectDate: String,
    @SerializedName("upfrontPaymentAmount") val installmentTotalAmount: Double,
    @SerializedName("dueDate") val date: String,
    @SerializedName("totalDueId") val invoiceId: String
) {
    val text: String get() = selectDate
}
