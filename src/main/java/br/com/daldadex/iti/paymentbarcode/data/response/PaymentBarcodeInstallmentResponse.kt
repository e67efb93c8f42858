/*
 * Holds one installment option: count, per-installment and total amounts, sub amount, iof and
 * spread. Every parameter has a default, so Gson builds it through the no-argument constructor and
 * reads missing keys as zero.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeInstallmentResponse(
    @SerializedName("quantity")
    val quantity: Int = 0,
    @SerializedName("amount")
    val amount: Double = 0.0,
    @SerializedName("total_amount")
    val totalAmount: Double = 0.0,
    @SerializedName("sub_amount")
    val subAmount: Double = 0.0,
    @SerializedName("iof")
    val iof: Double = 0.0,
    @SerializedName("spread")
    val spread: Double = 0.0
)
