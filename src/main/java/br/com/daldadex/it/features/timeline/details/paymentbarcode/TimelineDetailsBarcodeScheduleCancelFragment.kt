package br.com.daldadex.it.features.timeline.details.paymentbarcode

import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsHeaderFragment
import javax.inject.Inject

/** The details of a BarcodeScheduleCancel item (plainest form: its header and chat; the first commit has only its injector). */
class TimelineDetailsBarcodeScheduleCancelFragment : TimelineItemDetailsHeaderFragment() {

    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    override val detailsViewModel: TimeLineItemDetailsViewModel? get() = viewModelDetail
}
