/*
 * Gson model of one sale entry in the statement timeline, shaped like a charge entry but without
 * type and actions. All fields are nullable and default to null, and value arrives as text rather
 * than a number.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline.responses

import com.google.gson.annotations.SerializedName

data class StatementSalesItemResponse(
    @field:SerializedName("id")
    var id: String? = null,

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
    var paymentOccurrence: String? = null
)
