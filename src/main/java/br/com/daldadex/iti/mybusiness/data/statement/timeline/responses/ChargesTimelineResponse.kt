/*
 * Gson model of one charges timeline page: the start_key for the next request and the charge
 * items, which are read from the JSON field named charge.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline.responses

import com.google.gson.annotations.SerializedName

data class ChargesTimelineResponse(
    @SerializedName("start_key")
    val startKey: Long? = null,

    @SerializedName("charge")
    val charges: List<StatementChargesItemResponse> = emptyList()
)
