/*
 * A Gson-mapped status card with an optional icon, title, warning and footer, plus a list of
 * label/value detail entries.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, and `details` starts as an empty list rather than null.
 */
data class CardStatusListResponse(
    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("details")
    val details: List<CardStatusListDetailResponse> = emptyList(),

    @SerializedName("warning")
    val warning: String? = null,

    @SerializedName("footer")
    val footer: CardStatusListFooterResponse? = null
)
