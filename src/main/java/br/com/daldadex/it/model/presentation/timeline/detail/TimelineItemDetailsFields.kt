package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimelineItem

/** The details' row, under the name most details read it by. */
val TimelineItemDetails.timelineItem: TimelineItem get() = item
