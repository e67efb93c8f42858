/*
 * Holds one timeline entry: its id, header, content, an Int description with string values, and
 * divider settings.
 */
package com.elrerix.pagedtimeline.data

data class TimelineItem(
    val id: String,
    val header: TimelineItemHeader,
    val content: TimelineItemContent,
    val contentDescription: Int,
    val contentDescriptionValues: List<String>,
    val hasDivider: Boolean,
    val titleDivider: String?
)
