/*
 * Shows the timeline ticket as one mixed list of section markers, label-and-value rows and
 * bank-account rows. getItemViewType turns the subtype of each entry into a key,
 * onCreateViewHolder builds the holder class for that key, and onBindViewHolder casts the holder
 * and binds the entry at the same position. The whole list arrives through setTicketItems, which
 * redraws every row.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.timelineticket

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.BaseTimelineTicketViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.TimeLineAccountItemViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.TimelineTicketItemViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.TimelineTicketSectionViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type.TimeLineTicketAccountItem
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type.TimelineTicketItem
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type.TimelineTicketItemsType
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type.TimelineTicketSection
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type.TimelineTicketType

class TimelineTicketAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself, not a copy, so later changes to that list are seen by
     * getItemCount and by binding.
     */
    private var ticketItems: ArrayList<TimelineTicketType> = arrayListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder built by createTicketViewHolder extends BaseTimelineTicketViewHolder, so
        // this cast holds for holders made here.
        bindTicketViewHolder(holder as BaseTimelineTicketViewHolder<*>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createTicketViewHolder(parent, viewType)
    }

    fun setTicketItems(ticketItems: ArrayList<TimelineTicketType>) {
        this.ticketItems = ticketItems
        // Rebinds all rows, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    /**
     * The position parameter receives the view type key from onCreateViewHolder, not an adapter
     * position. Any key other than the item and account keys, including TIMELINE_ITEM_SECTION,
     * builds a section holder.
     */
    fun createTicketViewHolder(parent: ViewGroup, position: Int): BaseTimelineTicketViewHolder<*> {
        return when (position) {
            TimelineTicketItemsType.TIMELINE_ITEM.key -> {
                TimelineTicketItemViewHolder(R.layout.opfc_timeline_ticket_item, parent)
            }
            TimelineTicketItemsType.TIMELINE_ACCOUNT_ITEM.key -> {
                TimeLineAccountItemViewHolder(R.layout.opfc_timeline_ticket_account_item, parent)
            }
            else -> {
                TimelineTicketSectionViewHolder(R.layout.opfc_timeline_ticket_section, parent)
            }
        }
    }

    fun bindTicketViewHolder(
        holder: BaseTimelineTicketViewHolder<*>,
        position: Int
    ) {
        // The safe casts leave a holder unbound, instead of throwing, when its class does not
        // match the entry.
        when (val item = ticketItems[position]) {
            is TimelineTicketSection -> (holder as? TimelineTicketSectionViewHolder)?.bind(item)
            is TimelineTicketItem -> (holder as? TimelineTicketItemViewHolder)?.bind(item)
            is TimeLineTicketAccountItem -> (holder as? TimeLineAccountItemViewHolder)?.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return ticketItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so TimelineTicketType must be a closed hierarchy. A new
        // subtype needs a branch here, in bindTicketViewHolder and in createTicketViewHolder.
        return when (ticketItems[position]) {
            is TimelineTicketSection -> TimelineTicketItemsType.TIMELINE_ITEM_SECTION.key
            is TimelineTicketItem -> TimelineTicketItemsType.TIMELINE_ITEM.key
            is TimeLineTicketAccountItem -> TimelineTicketItemsType.TIMELINE_ACCOUNT_ITEM.key
        }
    }
}
