/*
 * Holds the payment terms returned for a barcode query: the value with its min and max bounds, the
 * payment, due and scheduling dates, and a flag saying whether each field can be edited. All dates
 * arrive as raw strings and are not parsed here, so parsing is left to the code that reads them.
 * Only dueDate and scheduledDate are nullable, and scheduledBlockedDates holds its dates as
 * strings.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class PaymentBarcodePaymentDetailsResponse(
    @SerializedName("value")
    val value: Double,

    @SerializedName("value_is_editable")
    val valueIsEditable: Boolean,

    @SerializedName("payment_date")
    val paymentDate: String,

    @SerializedName("payment_date_is_editable")
    val paymentDateIsEditable: Boolean,

    @SerializedName("due_date")
    val dueDate: String?,

    @SerializedName("min_value")
    val minValue: Double,

    @SerializedName("max_value")
    val maxValue: Double,

    @SerializedName("due_date_is_editable")
    val dueDateIsEditable: Boolean,

    @SerializedName("has_due_date_warning")
    val hasDueDateWarning: Boolean,

    @SerializedName("can_be_paid_by_credit_card")
    val canBePaidByCreditCard: Boolean,

    @SerializedName("barcode_query_id")
    val barcodeQueryId: String,

    @SerializedName("scheduled_start_date")
    val scheduledStartDate: String,

    @SerializedName("scheduled_end_date")
    val scheduledEndDate: String,

    @SerializedName("scheduled_blocked_dates")
    val scheduledBlockedDates: List<String>,

    @SerializedName("is_scheduled")
    val isScheduled: Boolean,

    @SerializedName("scheduled_date")
    val scheduledDate: String?
)
