package br.com.daldadex.it.features.timeline.details.canceling

import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsHeaderFragment
import javax.inject.Inject

/** The details of an item being cancelled (plainest form: its header and chat; the first commit has only its injector and binding). */
class TimelineItemDetailsCancelingFragment : TimelineItemDetailsHeaderFragment() {

    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    override val detailsViewModel: TimeLineItemDetailsViewModel? get() = viewModelDetail
}
