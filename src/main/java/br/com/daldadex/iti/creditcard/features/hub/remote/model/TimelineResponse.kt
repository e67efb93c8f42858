/*
 * Top-level timeline payload: the groups under the JSON key items.
 */
package br.com.daldadex.iti.creditcard.features.hub.remote.model

import com.google.gson.annotations.SerializedName

data class TimelineResponse(
    @SerializedName("items") val items: List<TimelineGrouperResponse>
)
