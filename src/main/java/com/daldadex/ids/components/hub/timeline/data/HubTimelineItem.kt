package com.daldadex.ids.components.hub.timeline.data

import com.daldadex.ids.components.data.HubListItem

/** An entry of a hub timeline section. */
sealed class HubTimelineItem {
    /** An event, shown as a hub list item. */
    data class TimelineItem(val item: HubListItem) : HubTimelineItem()
}
