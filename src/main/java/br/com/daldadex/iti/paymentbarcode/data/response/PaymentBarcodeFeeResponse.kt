/*
 * Holds the fee totals and the list of individual fee entries. Every parameter defaults to null,
 * so Kotlin emits a no-argument constructor and Gson leaves absent keys null.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeFeeResponse(
    @SerializedName("total_percentage_taxes")
    val totalPercentageTaxes: Double? = null,

    @SerializedName("total_fee_values")
    val totalFeeValues: Double? = null,

    @SerializedName("total_amount")
    val totalAmount: Double? = null,

    @SerializedName("fees_details")
    val feeDetails: List<PaymentBarcodeFeeDetailsResponse>? = null
)
