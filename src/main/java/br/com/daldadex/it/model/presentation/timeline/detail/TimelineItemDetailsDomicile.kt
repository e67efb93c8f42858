package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDomicile

/** The details of a domicile (card sales settlement) posting: what its row shows, with no more sections. */
open class TimelineItemDetailsDomicile(item: TimelineItemDomicile) : TimeLineItemDetailsBlank(item)
