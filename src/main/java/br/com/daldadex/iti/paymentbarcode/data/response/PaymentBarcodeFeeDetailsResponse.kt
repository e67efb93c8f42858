/*
 * Holds one fee entry that Gson reads through each field's SerializedName key; taxType stays a raw
 * integer code.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeFeeDetailsResponse(
    @SerializedName("tax_type")
    val taxType: Int,

    @SerializedName("tax_percentage")
    val taxPercentage: Double,

    @SerializedName("value")
    val value: Double,

    @SerializedName("charge_customer")
    val chargeCustomer: Boolean,
)
