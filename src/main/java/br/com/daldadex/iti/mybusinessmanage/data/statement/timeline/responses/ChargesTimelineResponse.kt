/*
 * Gson model for one page of the charges timeline, holding a numeric "start_key" and the "charge"
 * item array.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.responses

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves null or an empty list.
 */
data class ChargesTimelineResponse(
    @SerializedName("start_key")
    val startKey: Long? = null,
    @SerializedName("charge")
    val charges: List<StatementChargesItemResponse> = listOf()
)
