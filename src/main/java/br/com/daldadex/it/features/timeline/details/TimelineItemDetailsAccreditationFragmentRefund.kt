/*
 * Shows the details of an accreditation refund. It reads the refund from the fragment's arguments
 * and inflates the accreditation layout. It binds the item's title, formatted date, description,
 * detail text and status text to the layout's accreditation view, and the view's click opens a FAQ
 * screen.
 */
package br.com.daldadex.it.features.timeline.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccreditationRefund
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsAccreditationView

/**
 * The accreditation refund's details (the app component binds it and injects no members): the
 * accreditation details layout showing what the refund's row shows, read from the details extra
 * its host passes as arguments.
 */
class TimelineItemDetailsAccreditationFragmentRefund : BaseFragment() {

    /**
     * Read on first access, which is in onViewCreated, so the arguments must already hold a
     * TimelineItemDetailsAccreditationRefund under EXTRA_DETAILS. The cast is non-nullable, so
     * missing arguments or another type throws instead of showing an empty screen.
     */
    private val timelineItemDetails: TimelineItemDetailsAccreditationRefund by lazy {
        arguments?.get(TimelineItemDetailsActivity.EXTRA_DETAILS) as TimelineItemDetailsAccreditationRefund
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_timeline_item_details_accreditation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refund wraps the row item that supplies most of the texts, while the formatted date
        // comes from the refund itself.
        val item = timelineItemDetails.item
        // A null description becomes an empty string. The bound reference ::launchFaq ties the
        // click to this fragment, so it only works while the fragment is attached.
        view.findViewById<TimelineDetailsAccreditationView>(R.id.timelineDetailsAccreditationView)
            .bind(TimelineDetailsAccreditationView.ActTimelineDetailsModel.ActTimelineDetails(
                item.getTitle(requireContext()),
                timelineItemDetails.getFormattedDate(),
                item.getDescription(requireContext()).orEmpty(),
                item.getDetailText(),
                item.getStatusText(),
                onClick = ::launchFaq
            ))
    }

    private fun launchFaq() {
        // requireContext throws if the fragment is detached, for example on a click that arrives
        // after it is removed.
        val context = requireContext()
        val title = context.getString(R.string.timeline_accreditation_faq_title)
        // A new router is built for each click, and the FAQ intent is started from the fragment's
        // context with the localized title.
        context.startActivity(ModularizationRouterImpl().createFaqIntent(context, title))
    }
}
