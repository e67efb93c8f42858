package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDiscount

/** The details of a discount: what its row shows, with no more sections. */
open class TimelineItemDetailsDiscount(item: TimelineItemDiscount) : TimeLineItemDetailsBlank(item)
