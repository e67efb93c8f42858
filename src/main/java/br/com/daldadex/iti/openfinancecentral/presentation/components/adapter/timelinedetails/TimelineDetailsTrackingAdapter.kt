/*
 * Shows a timeline of tracking steps in a RecyclerView, choosing between complete, not-complete
 * and pending row layouts. setTrackings replaces the whole list and redraws it. getItemViewType
 * maps each row to a view type key, createTrackingViewHolder turns that key into one of three
 * holders, and bindTrackingViewHolder hands the row's VO to whichever holder it gets. Only the row
 * at position 0 can show a status-specific style; every later row is drawn as pending.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.timelinedetails

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TrackingVO
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.timelinedetails.TimelineDetailsTrackingEnum
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.timelinedetails.TimelineDetailsTrackingEnum.*
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.timelinedetails.TimelineDetailsTrackingItemTypeEnum
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.timelinedetails.TimelineDetailsTrackingItemTypeEnum.*
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelinedetails.BaseTimeLineDetailsTrackingViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelinedetails.TimelineTrackingCompleteViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelinedetails.TimelineTrackingNotCompleteViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelinedetails.TimelineTrackingPendingViewHolder

class TimelineDetailsTrackingAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the rows, replaced wholesale by setTrackings rather than edited in
     * place.
     */
    private var trackings: MutableList<TrackingVO> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createTrackingViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTrackingViewHolder(holder as BaseTimeLineDetailsTrackingViewHolder<*>, position)
    }

    fun setTrackings(trackings: List<TrackingVO>) {
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // adapter until setTrackings is called again. notifyDataSetChanged then rebinds every row
        // because no finer-grained change is known.
        this.trackings = trackings.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Any key other than the complete and not-complete keys, including the pending key, falls
     * through to the pending holder.
     */
    private fun createTrackingViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == TimelineDetailsTrackingItemTypeEnum.TimelineTrackingComplete.key)
            TimelineTrackingCompleteViewHolder(
                R.layout.opfc_timeline_tracking_complete_view_holder, parent
            )
        else if (viewType == TimelineDetailsTrackingItemTypeEnum.TimelineTrackingNotComplete.key)
            TimelineTrackingNotCompleteViewHolder(
                R.layout.opfc_timeline_tracking_not_complete_view_holder, parent
            )
        else
            TimelineTrackingPendingViewHolder(
                R.layout.opfc_timeline_tracking_pending_view_holder, parent
            )

    private fun bindTrackingViewHolder(holder: BaseTimeLineDetailsTrackingViewHolder<*>, position: Int) {
        val vo = trackings[position]
        // Each branch smart-casts the holder to its concrete type so that holder's own bind
        // receives the VO.
        when (holder) {
            is TimelineTrackingCompleteViewHolder -> holder.bind(vo)
            is TimelineTrackingNotCompleteViewHolder -> holder.bind(vo)
            is TimelineTrackingPendingViewHolder -> holder.bind(vo)
        }
    }

    override fun getItemCount() = trackings.size

    /**
     * Conditions are checked in order and the first match wins. Several statuses share a key:
     * authorized, successful payment, schedule authorized, scheduled payment and successful
     * scheduled payment all give the complete key. Example: a first row of the unsuccessful
     * payment type gives the not-complete key, while the same type at position 1 fails every check
     * and gives the pending key.
     */
    override fun getItemViewType(position: Int) = trackings[position].run {
        when {
            matchesTypeAtPosition(this, position, OPB_AUTHORIZED_TRACKING.type) ->
                TimelineTrackingComplete.key
            matchesTypeAtPosition(this, position, OPB_AWAITING_AUTHORIZATION_TRACKING.type) ->
                TimelineTrackingPending.key
            matchesTypeAtPosition(this, position, OPB_SUCCESSFUL_PAYMENT_TRACKING.type) ->
                TimelineTrackingComplete.key
            matchesTypeAtPosition(this, position, OPB_UNSUCCESSFUL_PAYMENT_TRACKING.type) ->
                TimelineTrackingNotComplete.key
            matchesTypeAtPosition(this, position, OPB_SCHEDULE_AUTHORIZED_TRACKING.type) ->
                TimelineTrackingComplete.key
            matchesTypeAtPosition(this, position, OPB_SCHEDULED_PAYMENT_TRACKING.type) ->
                TimelineTrackingComplete.key
            matchesTypeAtPosition(this, position, OPB_SUCCESSFUL_SCHEDULED_PAYMENT_TRACKING.type) ->
                TimelineTrackingComplete.key
            matchesTypeAtPosition(this, position, OPB_UNSUCCESSFUL_SCHEDULED_PAYMENT_TRACKING.type) ->
                TimelineTrackingNotComplete.key
            matchesTypeAtPosition(this, position, OPB_SCHEDULED_PAYMENT_CANCELED_TRACKING.type) ->
                TimelineTrackingNotComplete.key
            else -> TimelineTrackingPending.key
        }
    }

    // Only the first item gets a status-specific view type; the rest fall back to pending.
    private fun matchesTypeAtPosition(vo: TrackingVO, position: Int, type: String)
            = vo.type == type && isFirstItem(position)

    private fun isFirstItem(position: Int) = position == 0
}
