package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemMyGoals

/** The details of a move to or from a goal: what its row shows, with no more sections. */
open class TimelineItemDetailsMyGoals(item: TimelineItemMyGoals) : TimeLineItemDetailsBlank(item)
