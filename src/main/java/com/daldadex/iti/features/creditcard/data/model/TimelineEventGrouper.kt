package com.daldadex.iti.features.creditcard.data.model

/** Groups the timeline items of one day (or one section) under the same [groupId]. */
data class TimelineEventGrouper(val groupId: String)
