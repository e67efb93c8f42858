package br.com.daldadex.it.features.timeline.details

import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptViewModel
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker
import javax.inject.Inject

/** The details of a digital withdrawal (plainest form: its header and chat; the first commit has only its injector). */
class TimelineItemDetailsWithdrawalFragment : TimelineItemDetailsHeaderFragment() {

    @Inject
    lateinit var tracker: DigitalWithdrawalAdobeTracker

    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    @Inject
    lateinit var viewModelWithdrawalReceipt: WithdrawalReceiptViewModel

    override val detailsViewModel: TimeLineItemDetailsViewModel? get() = viewModelDetail
}
