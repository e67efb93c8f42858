/*
 * Shows a label and value row by writing each into its own text view. Their container gets a
 * combined description for screen readers.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket

import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type.TimelineTicketItem

class TimelineTicketItemViewHolder(
    resLayout: Int,
    parent: ViewGroup
) : BaseTimelineTicketViewHolder<TimelineTicketItem>(resLayout, parent) {

    fun bind(item: TimelineTicketItem) {
        itemView.findViewById<TextView>(R.id.opfc_label_item).text = item.label
        itemView.findViewById<TextView>(R.id.opfc_value_item).text = item.value
        // The label and value are joined with a single space, so a label of "Fee" and a value of
        // "5" give "Fee 5".
        itemView.findViewById<LinearLayoutCompat>(R.id.opfc_ll_item).contentDescription = item.label + " " + item.value
    }

}
