package br.com.daldadex.it.features.timeline.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsAdjustmentView

/**
 * The plainest details screen of the kinds whose own screen the first commit lacks (their
 * injectors name them): the item's header (title, date, value, description) from the details the
 * screen's extras carry, and a chat button that opens the messenger about the item.
 */
abstract class TimelineItemDetailsHeaderFragment : BaseFragment(),
    TimelineDetailsAdjustmentView.TimelineDetailsAdjustmentListener {

    /** The view model that opens the chat. */
    open val detailsViewModel: TimeLineItemDetailsViewModel? = null

    protected val details: TimelineItemDetails by lazy {
        requireArguments().get(TimelineItemDetailsActivity.EXTRA_DETAILS) as TimelineItemDetails
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_timeline_item_details_manual_adjustment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        view.findViewById<TimelineDetailsAdjustmentView>(R.id.timelineDetailsAdjustmentView).apply {
            setListener(this@TimelineItemDetailsHeaderFragment)
            setTitle(details.getTitle(context).ifEmpty { details.getCategoryName(context).orEmpty() })
            setDate(details.getDate())
            setValue(details.getValue())
            setValueColor(details.getValueColor(context))
            setDescription(details.getLocalizedName(context).orEmpty())
        }
    }

    override fun onChatClicked() {
        chatIntent(requireContext())?.let { startActivity(it) }
    }

    /** The messenger, opened with the item's help message. */
    open fun chatIntent(context: Context): Intent? =
        detailsViewModel?.createIntent(details.getHelpInfo(context)?.message, context)
}
