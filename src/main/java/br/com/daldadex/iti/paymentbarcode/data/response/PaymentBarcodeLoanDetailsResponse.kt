/*
 * Holds one loan offer: transaction id, installment count and value, total installment value and
 * monthly interest rate. No parameter has a default, so each value comes only from the JSON.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeLoanDetailsResponse(
    @SerializedName("transaction_id")
    val transactionId: String,

    @SerializedName("installment_quantity")
    val installmentQuantity: Int,

    @SerializedName("installment_value")
    val installmentValue: Double,

    @SerializedName("total_installment_value")
    val totalInstallmentValue: Double,

    @SerializedName("rate_interest_per_month")
    val rateInterestPerMonth: Double
)
