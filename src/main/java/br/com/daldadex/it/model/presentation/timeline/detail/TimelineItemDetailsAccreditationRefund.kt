package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemAccreditationRefund

/** The details of the accreditation refund: what its row shows, with no more sections. */
open class TimelineItemDetailsAccreditationRefund(item: TimelineItemAccreditationRefund) : TimeLineItemDetailsBlank(item)
