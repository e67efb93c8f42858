package br.com.daldadex.it.features.timeline

/**
 * The timeline's feature toggles, in the order TimelineModule takes them: the timeline itself,
 * its pagination, its filter, its notifications and the account extract.
 */
class TimeLineEnabledFeatures(
    val isTimelineEnabled: Boolean,
    val isPaginationEnabled: Boolean,
    val isFilterEnabled: Boolean,
    val isNotificationEnabled: Boolean,
    val isExtractEnabled: Boolean
)
