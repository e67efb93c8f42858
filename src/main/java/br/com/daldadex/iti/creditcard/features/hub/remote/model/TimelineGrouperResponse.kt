/*
 * Gson model of a named group of timeline events, kept in JSON order.
 */
package br.com.daldadex.iti.creditcard.features.hub.remote.model

import com.google.gson.annotations.SerializedName

data class TimelineGrouperResponse(
    @SerializedName("name") val name: String,
    @SerializedName("events") val events: List<TimelineEventResponse>
)
