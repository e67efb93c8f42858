/*
 * Holds the dates of one statement's billing cycle as Gson reads them from JSON, keeping raw date
 * strings alongside ready-made display and accessibility texts. InvoiceMapper copies some of these
 * into InvoiceBO.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import com.google.gson.annotations.SerializedName

/**
 * Two property names differ from their JSON keys (the best-transaction-day display and
 * accessibility texts), so the annotation fixes the key. reasonToPostponeDueDate is the only
 * nullable field, and InvoiceMapper turns its null into an empty string.
 */
data class Cycle(
        @SerializedName("openingDate")
        val openingDate: String,
        @SerializedName("bestTransactionDay")
        val bestTransactionDay: String,
        @SerializedName("bestTransactionDayDisplay")
        val bestTransactionDayDisplayDescription: String,
        @SerializedName("bestTransactionDayAccessibility")
        val bestTransactionDayAccessibilityDescription: String,
        @SerializedName("closingDate")
        val closingDate: String,
        @SerializedName("closingDateDisplay")
        val closingDateDisplay: String,
        @SerializedName("closingDateAccessibility")
        val closingDateAccessibility: String,
        @SerializedName("dueDate")
        val dueDate: String,
        @SerializedName("realDueDate")
        val realDueDate: String,
        @SerializedName("realDueDateDisplay")
        val realDueDateDisplay: String,
        @SerializedName("realDueDateAccessibility")
        val realDueDateAccessibility: String,
        @SerializedName("reasonToPostponeDueDate")
        val reasonToPostponeDueDate: String?,
)
