package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemGeneric

/** The details of a posting the app shows only as a row: what its row shows, with no more sections. */
open class TimelineItemDetailsGeneric(item: TimelineItemGeneric) : TimeLineItemDetailsBlank(item)
