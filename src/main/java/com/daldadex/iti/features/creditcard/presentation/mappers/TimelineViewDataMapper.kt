package com.daldadex.iti.features.creditcard.presentation.mappers

import com.daldadex.iti.features.creditcard.data.model.TimelineResponse
import com.elrerix.pagedtimeline.data.TimelineItem

/** Maps a page of the card's timeline to paged-timeline rows, a divider between each two. */
internal object TimelineViewDataMapper {

    fun map(response: TimelineResponse, isMovementsMode: Boolean): List<TimelineItem> =
        response.items.mapIndexed { index, item ->
            InvoicePostingTimelineViewDataMapper.toTimelineItem(
                item,
                showDivider = index < response.items.lastIndex,
                isMovementsMode = isMovementsMode
            )
        }
}
