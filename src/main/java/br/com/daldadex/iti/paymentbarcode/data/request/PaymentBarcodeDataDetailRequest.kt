/*
 * Gson request body with a bill's amount, its min and max values, due and payment dates,
 * editability and warning flags, and card eligibility, keyed by a barcode query id.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so it has no generated equals, hashCode, toString or
 * copy.
 */
class PaymentBarcodeDataDetailRequest(
    @SerializedName("value") private val value: Double,
    @SerializedName("value_is_editable") private val valueIsEditable: Boolean,
    @SerializedName("due_date") private val dueDate: String?,
    @SerializedName("payment_date") private val paymentDate: String,
    @SerializedName("min_value") private val minValue: Double,
    @SerializedName("max_value") private val maxValue: Double,
    @SerializedName("due_date_is_editable") private val dueDateIsEditable: Boolean,
    @SerializedName("has_due_date_warning") private val hasDueDateWarning: Boolean,
    @SerializedName("can_be_paid_by_credit_card") private val canBePaidByCreditCard: Boolean,
    @SerializedName("barcode_query_id") private val barcodeQueryId: String
)
