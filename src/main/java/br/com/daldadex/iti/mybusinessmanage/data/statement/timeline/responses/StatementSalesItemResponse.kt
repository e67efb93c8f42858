/*
 * Gson model for one sales statement entry, read from the "statement" array of
 * StatementTimelineResponse, with every field a nullable string.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.responses

import com.google.gson.annotations.SerializedName

/**
 * Unlike StatementChargesItemResponse, it has no "type" or "actions", and missing keys leave
 * fields null.
 */
data class StatementSalesItemResponse(

    @SerializedName("id")
    var id: String?,

    @SerializedName("sale_id")
    var saleId: String?,

    @SerializedName("icon")
    var icon: String?,

    @SerializedName("title")
    var title: String?,

    @SerializedName("value")
    var value: String?,

    @SerializedName("payment_type")
    var paymentType: String?,

    @SerializedName("payment_status")
    var paymentStatus: String?,

    @SerializedName("transaction_status")
    var transactionStatus: String?,

    @SerializedName("payment_occurrence")
    var paymentOccurrence: String?
)
