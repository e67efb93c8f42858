/*
 * Receipt body: payment value, optional message and warning, three optional party blocks and the
 * payment data.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Payer, beneficiary and guarantor share one shape, a name plus rows; value and paymentData are
 * declared non-null.
 */
data class PaymentBarcodeReceiptBodyDTO(
    @SerializedName("value")
    val value: String,

    @SerializedName("payment_message")
    val paymentMessage: String?,

    @SerializedName("warning")
    val warning: String?,


    @SerializedName("payer")
    val payer: PaymentBarcodeReceiptBodyEntityDTO?,

    @SerializedName("beneficiary")
    val beneficiary: PaymentBarcodeReceiptBodyEntityDTO?,

    @SerializedName("guarantor")
    val guarantor: PaymentBarcodeReceiptBodyEntityDTO?,

    @SerializedName("payment_data")
    val paymentData: PaymentBarcodeReceiptBodyDataDTO
)
