package com.daldadex.ids.components.hub.timeline.data

/** One section of the hub timeline: its heading and its items, in order. */
data class HubTimelineSection(
    val title: String,
    val items: List<HubTimelineItem>,
)
