/*
 * The bank slip validation answer as Gson reads it: each field takes the JSON key named in its
 * SerializedName, and details holds the nested details response.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class ValidationPaymentBarcodeResponse(
    @SerializedName("payment_id")
    val paymentId: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("allowed")
    val allowed: Boolean,
    @SerializedName("scheduled")
    val scheduled: Boolean,
    @SerializedName("barcode")
    val barcode: String?,
    @SerializedName("details")
    val details: ValidationPaymentBarcodeDetailsResponse,
)
