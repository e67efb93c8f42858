package br.com.daldadex.it.features.timeline.details

import javax.inject.Inject

/** The details of a manual adjustment (plainest form: its header and chat; the first commit has only its injector and binding). */
class TimelineItemDetailsManualAdjustmentFragment : TimelineItemDetailsHeaderFragment() {

    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    override val detailsViewModel: TimeLineItemDetailsViewModel? get() = viewModelDetail
}
