/*
 * Gson model for one charges timeline entry, read from the "charge" array of
 * ChargesTimelineResponse. It has the same fields as a sales entry plus "type" and an "actions"
 * list of ActionResponse.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.responses

import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.ActionResponse
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so any field absent from the JSON stays null.
 */
data class StatementChargesItemResponse(
    @SerializedName("id")
    var id: String?,

    @SerializedName("type")
    var type: String?,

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
    var paymentOccurrence: String?,

    @SerializedName("actions")
    var actions: List<ActionResponse>?
)
