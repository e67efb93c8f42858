package br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model

import br.com.daldadex.iti.creditcard.features.hub.remote.model.TimelineGrouperResponse
import com.google.gson.annotations.SerializedName

/** One page of card movements: the events grouped by name (the hub's groups) and where the next page starts. */
data class TimelineResponse(
    @SerializedName("eventGroups") val eventGroups: List<TimelineGrouperResponse>,
    @SerializedName("pagination") val pagination: TimelinePaginationResponse
)

data class TimelinePaginationResponse(
    @SerializedName("nextOffset") val nextOffset: Int
)
