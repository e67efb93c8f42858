package br.com.daldadex.it.features.timeline

import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemSalaryPortability
import br.com.daldadex.it.model.presentation.timeline.TimelineItem
import br.com.daldadex.it.model.presentation.timeline.TimelineItemGeneric
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPixCtl

/**
 * Turns the server's postings into the timeline's rows: the row kind follows the posting's
 * transaction type; a type with no row of its own shows as a generic row.
 */
class TimelineViewMapper {

    fun map(items: List<TimelineItemVO>): List<TimelineItem> = items.map(::map)

    fun map(item: TimelineItemVO): TimelineItem =
        when (item.transaction?.type) {
            "PIX_CTL_UNBLOCK" -> TimelineItemPixCtl(item)
            "SALARY_PORTABILITY_CREDIT" -> TimeLineItemSalaryPortability(item)
            else -> TimelineItemGeneric(item)
        }
}
