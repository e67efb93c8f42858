/*
 * Shows a mixed list of consent ticket rows in a RecyclerView. getItemViewType maps each row's
 * ConsentTicketType subclass to a ConsentTicketItemsType key, and onCreateViewHolder turns that
 * key into a holder with its layout. onBindViewHolder then pairs holder and row by type before
 * binding. The whole list is replaced at once through setTicketItems.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consentticket

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consentticket.BaseConsentTicketViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consentticket.ConsentAccountItemViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consentticket.ConsentTicketItemViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consentticket.ConsentTicketSectionViewHolder

class ConsentTicketAdapter : RecyclerView.Adapter<BaseConsentTicketViewHolder<*>>() {

    /**
     * Kept by reference: setTicketItems stores the caller's list itself, so the caller's later
     * changes to it appear here without any notify call.
     */
    private var ticketItems = arrayListOf<ConsentTicketType>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseConsentTicketViewHolder<*> = when (viewType) {
        ConsentTicketItemsType.CONSENT_ITEM.key -> {
            val itemLayout = R.layout.opfc_consent_ticket_item
            ConsentTicketItemViewHolder(itemLayout, parent)
        }
        ConsentTicketItemsType.CONSENT_ACCOUNT_ITEM.key -> {
            val itemLayout = R.layout.opfc_consent_ticket_account_item
            ConsentAccountItemViewHolder(itemLayout, parent)
        }
        else -> {
            val itemLayout = R.layout.opfc_consent_ticket_section
            ConsentTicketSectionViewHolder(itemLayout, parent)
        }
    }

    override fun onBindViewHolder(holder: BaseConsentTicketViewHolder<*>, position: Int) {
        val ticketItem = ticketItems[position]

        // A holder and row of mismatched types are left unbound. Because getItemViewType and
        // onCreateViewHolder agree, each row gets its matching holder.
        when {
            holder is ConsentTicketSectionViewHolder && ticketItem is ConsentTicketSection ->
                holder.bind(ticketItem)

            holder is ConsentTicketItemViewHolder && ticketItem is ConsentTicketItem ->
                holder.bind(ticketItem)

            holder is ConsentAccountItemViewHolder && ticketItem is ConsentTicketAccountItem ->
                holder.bind(ticketItem)
        }
    }

    override fun getItemCount() = ticketItems.size

    override fun getItemViewType(position: Int): Int {
        // This when has no else, so it compiles only if ConsentTicketType is sealed. Adding a new
        // subclass then forces a new branch here and a new key.
        return when (ticketItems[position]) {
            is ConsentTicketSection -> ConsentTicketItemsType.CONSENT_ITEM_SECTION.key
            is ConsentTicketItem -> ConsentTicketItemsType.CONSENT_ITEM.key
            is ConsentTicketAccountItem -> ConsentTicketItemsType.CONSENT_ACCOUNT_ITEM.key
        }
    }

    fun setTicketItems(ticketItems: ArrayList<ConsentTicketType>) {
        this.ticketItems = ticketItems
        // Redraws every row, since no per-item diff is computed.
        notifyDataSetChanged()
    }
}
