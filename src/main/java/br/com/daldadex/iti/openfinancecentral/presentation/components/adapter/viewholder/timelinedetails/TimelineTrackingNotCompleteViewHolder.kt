/*
 * Shows a tracking step that is not complete, with the same fields and spoken summary as the
 * completed row but using the not-complete layout's view ids.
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

class TimelineTrackingNotCompleteViewHolder(
    @LayoutRes resLayout: Int,
    parent: ViewGroup,
) : BaseTimeLineDetailsTrackingViewHolder<TrackingVO>(resLayout, parent) {

    /**
     * Each call looks the four views up again; nothing is cached between binds.
     */
    fun bind(item: TrackingVO) {
        itemView.findViewById<TextView>(R.id.opfc_tv_title_not_complete).text = item.status
        itemView.findViewById<TextView>(R.id.opfc_message_not_complete).text = item.description
        // With a null timestamp the hour label gets null text and shows nothing.
        itemView.findViewById<TextView>(R.id.opfc_tv_hours_not_complete).text =
            item.timestamp?.formatHours(itemView.context)
        // Reads status, formatted date, then description; a null timestamp drops the date but
        // keeps the space before the comma.
        itemView.findViewById<ConstraintLayout>(R.id.opfc_cl_not_complete).contentDescription =
            "${item.status} ${item.timestamp?.formatDate(itemView.context) ?: ""}, ${item.description}"
    }
}
