/*
 * Holds a section row, which shows only what its inflated layout contains.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket

import android.view.ViewGroup

import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type.TimelineTicketSection

class TimelineTicketSectionViewHolder(
    resLayout: Int,
    parent: ViewGroup
) : BaseTimelineTicketViewHolder<TimelineTicketSection>(resLayout, parent) {

    /**
     * This does nothing because TimelineTicketSection is a single object with no fields to show.
     */
    fun bind(item: TimelineTicketSection) {

    }

}
