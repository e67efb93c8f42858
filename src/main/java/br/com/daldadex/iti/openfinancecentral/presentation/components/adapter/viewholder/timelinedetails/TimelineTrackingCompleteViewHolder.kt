/*
 * Shows a completed tracking step: status as title, description as message, the timestamp's hour
 * text, and a combined spoken description on the container.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelinedetails

import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TrackingVO
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDate
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatHours

class TimelineTrackingCompleteViewHolder(
    @LayoutRes resLayout: Int,
    parent: ViewGroup,
) : BaseTimeLineDetailsTrackingViewHolder<TrackingVO>(resLayout, parent) {

    /**
     * Views are found again on every call rather than cached, so each bind does four lookups.
     */
    fun bind(item: TrackingVO) {
        itemView.findViewById<TextView>(R.id.opfc_tv_title_complete).text = item.status
        itemView.findViewById<TextView>(R.id.opfc_message_complete).text = item.description
        // A null timestamp yields null text, leaving the hour label empty.
        itemView.findViewById<TextView>(R.id.opfc_tv_hours_complete).text = item.timestamp?.formatHours(itemView.context)
        // With status "Done", no timestamp and description "Ok", this gives "Done , Ok".
        itemView.findViewById<ConstraintLayout>(R.id.opfc_cl_complete).contentDescription =
            "${item.status} ${item.timestamp?.formatDate(itemView.context) ?: ""}, ${item.description}"
    }
}
