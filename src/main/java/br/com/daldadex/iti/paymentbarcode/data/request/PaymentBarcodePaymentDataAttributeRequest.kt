/*
 * Gson request body for one payment data attribute: an integer id, a label, a numeric value, an
 * editable flag and an operation type string.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

data class PaymentBarcodePaymentDataAttributeRequest (
    @SerializedName("id") private val id: Int,
    @SerializedName("label") private val label: String,
    @SerializedName("value") private val value: Double,
    @SerializedName("is_editable") private val isEditable: Boolean,
    @SerializedName("operation_type") private val operationType: String,
)
