/*
 * Pairs a QR code's EMV string with an amount, sent as the JSON keys emv and amount.
 */
package com.daldadex.iti.flows.paymentconfirmation.data.models

import com.google.gson.annotations.SerializedName

data class PaymentQrCodePixRequest(
    @SerializedName("emv")
    val qrCodePixEmv: String,
    @SerializedName("amount")
    val amountValue: Double,
)
