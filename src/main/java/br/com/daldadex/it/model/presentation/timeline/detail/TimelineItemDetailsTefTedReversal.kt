package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemTefTedReversal

/** The details of a reversed TED/TEF: what its row shows, with no more sections. */
open class TimelineItemDetailsTefTedReversal(item: TimelineItemTefTedReversal) : TimeLineItemDetailsBlank(item)
