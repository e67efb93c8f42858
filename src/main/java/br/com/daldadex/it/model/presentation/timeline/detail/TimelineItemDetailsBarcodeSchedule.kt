package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemBarcodeSchedule

/** The details of a scheduled bank-slip payment: what its row shows, with no more sections. */
open class TimelineItemDetailsBarcodeSchedule(item: TimelineItemBarcodeSchedule) : TimeLineItemDetailsBlank(item)
