/*
 * A Gson-mapped timeline card that holds only its label/value detail entries, empty by default.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote

import com.google.gson.annotations.SerializedName

data class CardTimelineListResponse(
    @SerializedName("details")
    val details: List<CardTimelineListDetailResponse> = emptyList()
)
