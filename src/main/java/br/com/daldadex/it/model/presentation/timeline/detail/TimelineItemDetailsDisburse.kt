package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDisburse

/** The details of a loan disbursement: what its row shows, with no more sections. */
open class TimelineItemDetailsDisburse(item: TimelineItemDisburse) : TimeLineItemDetailsBlank(item)
