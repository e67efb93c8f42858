package br.com.daldadex.it.features.timeline.details

import javax.inject.Inject

/** The details of a PaymentOrder item (plainest form: its header and chat; the first commit has only its injector). */
class TimelineItemDetailsPaymentOrderFragment : TimelineItemDetailsHeaderFragment() {

    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    override val detailsViewModel: TimeLineItemDetailsViewModel? get() = viewModelDetail
}
