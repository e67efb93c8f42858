/*
 * Shows a pending tracking step, which has only a status.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelinedetails

import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TrackingVO

class TimelineTrackingPendingViewHolder(
    @LayoutRes resLayout: Int,
    parent: ViewGroup,
) : BaseTimeLineDetailsTrackingViewHolder<TrackingVO>(resLayout, parent) {

    /**
     * Status is the only field used: it fills the label and is also the container's whole spoken
     * description, so this row never shows timestamp or description.
     */
    fun bind(item: TrackingVO) {
        itemView.findViewById<TextView>(R.id.opfc_tv_pending).text = item.status
        itemView.findViewById<ConstraintLayout>(R.id.opfc_cl_pending).contentDescription = item.status
    }
}
