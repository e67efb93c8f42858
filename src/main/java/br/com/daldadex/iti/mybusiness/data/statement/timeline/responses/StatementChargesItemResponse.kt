/*
 * Gson model of a single charge entry in the timeline. Every field is a nullable var that defaults
 * to null, so an entry with missing keys still parses and readers must handle nulls.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline.responses

import br.com.daldadex.iti.mybusiness.data.remote.responses.ActionResponse
import com.google.gson.annotations.SerializedName

data class StatementChargesItemResponse(
    @field:SerializedName("id")
    var id: String? = null,

    @field:SerializedName("type")
    var type: String? = null,

    @field:SerializedName("sale_id")
    var saleId: String? = null,

    @field:SerializedName("icon")
    var icon: String? = null,

    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("value")
    var value: String? = null,

    @field:SerializedName("payment_type")
    var paymentType: String? = null,

    @field:SerializedName("payment_status")
    var paymentStatus: String? = null,

    @field:SerializedName("transaction_status")
    var transactionStatus: String? = null,

    @field:SerializedName("payment_occurrence")
    var paymentOccurrence: String? = null,

    @field:SerializedName("actions")
    var actions: List<ActionResponse>? = null,
)
