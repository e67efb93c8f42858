package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemAccreditation

/** The details of the accreditation charge: what its row shows, with no more sections. */
open class TimelineItemDetailsAccreditation(item: TimelineItemAccreditation) : TimeLineItemDetailsBlank(item)
