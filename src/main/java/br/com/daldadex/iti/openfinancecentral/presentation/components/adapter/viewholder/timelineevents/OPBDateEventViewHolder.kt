/*
 * Shows a timeline date header: bind puts the VO's date text into a lazily found TextView and then
 * calls setAccessibilityDescription on it. The listener is ignored, so headers take no taps.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents

import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBDateEventsVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityDescription

class OPBDateEventViewHolder(
    itemView: View
) : BaseTimeLineEventsViewHolder<OPBDateEventsVO>(itemView) {

    private val tvDate: TextView by lazy {
        itemView.findViewById(R.id.opfc_tv_date)
    }

    override fun bind(item: OPBDateEventsVO, listener: OnItemTimeLineEventsListener?) {
        tvDate.apply {
            text = item.getDateEvents()
            setAccessibilityDescription()
        }
    }
}
