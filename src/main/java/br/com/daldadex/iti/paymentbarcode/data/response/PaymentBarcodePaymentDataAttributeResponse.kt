/*
 * Holds one payment attribute: id, label, numeric value, an editable flag, and an operationType
 * string that is kept raw rather than mapped to an enum.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class PaymentBarcodePaymentDataAttributeResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: Double,
    @SerializedName("is_editable")
    val isEditable: Boolean,
    @SerializedName("operation_type")
    val operationType: String,
)
