/*
 * Credit card installment details parsed by Gson; since every field has a default, keys absent
 * from the JSON read as zero.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeCreditCardDetailsDTO(
    @SerializedName("installments")
    val installments: Int = 0,

    @SerializedName("tax")
    val tax: Double = 0.0,

    @SerializedName("tax_percentage")
    val taxPercentage: Double = 0.0,

    @SerializedName("amount")
    val amount: Double = 0.0
)
