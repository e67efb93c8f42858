package br.com.daldadex.it.features.timeline.details

import javax.inject.Inject

/** The details of a MED (Pix special return) block (plainest form: its header and chat; the first commit has only its injector). */
class TimelineItemDetailsMedBlockFragment : TimelineItemDetailsHeaderFragment() {

    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    override val detailsViewModel: TimeLineItemDetailsViewModel? get() = viewModelDetail
}
