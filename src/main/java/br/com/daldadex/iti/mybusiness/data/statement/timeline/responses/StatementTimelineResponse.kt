/*
 * Gson model of one statement timeline page: the start_key for the next request and the sale items
 * under the JSON field statement, which defaults to an empty list.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline.responses

import com.google.gson.annotations.SerializedName

data class StatementTimelineResponse(
    @SerializedName("start_key")
    val startKey: Long? = null,

    @SerializedName("statement")
    val statementSales: List<StatementSalesItemResponse> = emptyList()
)
