/*
 * Gson model for one page of the sales statement, holding a numeric "start_key" and the
 * "statement" array, both defaulted when absent.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.responses

import com.google.gson.annotations.SerializedName

data class StatementTimelineResponse(
    @SerializedName("start_key")
    val startKey: Long? = null,
    @SerializedName("statement")
    val statementSales: List<StatementSalesItemResponse> = listOf()
)
