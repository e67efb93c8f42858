/*
 * Gson model of one action, with JSON keys bound by @SerializedName. Every constructor parameter
 * has a default, so Kotlin emits a no-arg constructor that Gson uses, and absent keys keep those
 * defaults (type "", position 0).
 */
package br.com.daldadex.iti.mybusinessmanage.data.remote.responses

import com.google.gson.annotations.SerializedName

/**
 * An action of a sale or a charge, as the server sends it.
 */
data class ActionResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("data")
    val data: List<ActionDataResponse>? = null,
    @SerializedName("tracking")
    val tracking: TrackingResponse? = null
) {
    data class ActionDataResponse(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("value")
        val value: String? = null
    )
}
