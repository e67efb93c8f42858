/*
 * Holds one Gson-read page of chargeback timeline entries and its start_key; nextKey() and items()
 * return those two fields unchanged.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargeback.remote.responses

import com.google.gson.annotations.SerializedName

data class ChargebackTimelineResponse(
    @SerializedName("start_key")
    val startKey: Long? = null,

    @SerializedName("chargebacks")
    val chargebackTimeline: List<ChargebackTimelineItemResponse> = emptyList()
) {
    /**
     * Null when start_key is absent.
     */
    fun nextKey(): Long? = startKey

    fun items(): List<ChargebackTimelineItemResponse> = chargebackTimeline
}
