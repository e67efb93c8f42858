package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemItiAdjustment

/** The details of an adjustment made by iti: what its row shows, with no more sections. */
open class TimelineItemDetailsItiAdjustment(item: TimeLineItemItiAdjustment) : TimeLineItemDetailsBlank(item)
