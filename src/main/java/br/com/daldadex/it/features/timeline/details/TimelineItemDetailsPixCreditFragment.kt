package br.com.daldadex.it.features.timeline.details

import br.com.daldadex.iti.pix.refund.presentation.input.PixRefundEnabledViewModel
import javax.inject.Inject

/** The details of a Pix received (plainest form: its header and chat; the first commit has only its injector). */
class TimelineItemDetailsPixCreditFragment : TimelineItemDetailsHeaderFragment() {

    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    @Inject
    lateinit var pixRefundEnabledViewModel: PixRefundEnabledViewModel

    override val detailsViewModel: TimeLineItemDetailsViewModel? get() = viewModelDetail
}
