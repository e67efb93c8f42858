package br.com.daldadex.iti.creditcard.features.hub.data.mapper

import br.com.daldadex.iti.creditcard.features.hub.domain.model.TimelineEvent

/** One group of the hub's timeline (a day or period) with its events. */
data class TimelineSection(
    val title: String,
    val events: List<TimelineEvent>
)
