package br.com.daldadex.it.features.timeline.details.pix

import android.os.Bundle
import android.view.View
import android.widget.Toast
import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsHeaderFragment
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsAdjustmentView
import com.daldadex.iti.common.navigate.payment.PaymentErrorRouter
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker
import javax.inject.Inject

/**
 * The details of a Pix (plainest form; the first commit has only its injector): the item's header
 * and, for a scheduled Pix, the button that cancels the schedule through [model] (the screen
 * closes once it is cancelled, and says so when it fails).
 */
class TimelineItemDetailPixFragment : TimelineItemDetailsHeaderFragment() {

    @Inject
    lateinit var model: TimelineItemDetailPixViewModel

    @Inject
    lateinit var paymentErrorRouter: PaymentErrorRouter

    @Inject
    lateinit var paymentRouter: PaymentRouter

    @Inject
    lateinit var pixScheduledAdobeTracker: PixScheduledAdobeTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TimelineDetailsAdjustmentView>(R.id.timelineDetailsAdjustmentView).apply {
            setRedirectButtonVisibility(details.isScheduled())
            setRedirectButtonText(getString(R.string.timeline_pix_cancel_schedule))
            setRedirectListener(object : TimelineDetailsAdjustmentView.TimelineDetaisAdjustmentRedirectListener {
                override fun onRedirectClicked() {
                    pixScheduledAdobeTracker.trackScheduleRemoved()
                    model.cancelSchedule(details.getTransactionId().orEmpty(), details.getTransactionType().orEmpty())
                }
            })
        }
        model.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TimelineItemDetailPixState.OnSuccessCanceledPixScheduled -> activity?.finish()
                is TimelineItemDetailPixState.OnErrorCanceledPixScheduled ->
                    Toast.makeText(requireContext(), R.string.generic_system_error, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
    }
}
