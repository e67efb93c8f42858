/*
 * Shows smart transfer details as a scrolling list with three row kinds: plain detail rows,
 * account rows and section rows. getItemViewType maps each item's subtype to a numeric key.
 * createItemViewHolder turns that key into a holder built from a matching layout. bindViewHolder
 * then passes the item to the holder only when both the holder class and the item subtype agree.
 * The adapter reads the list it was given directly, so changes to that list show up only after the
 * usual RecyclerView notify calls.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersItemDetailsType.StItemAccountDetails
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersItemDetailsType.StItemDetails
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersItemDetailsType.StItemDetailsSection
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.BaseSmartTransfersDetailTicketViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.SmartTransfersDetailAccountViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.SmartTransfersDetailSectionViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.SmartTransfersDetailViewHolder

class SmartTransfersDetailsAdapter(
    private val items: ArrayList<SmartTransfersItemDetailsType>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These keys are the view types RecyclerView passes back to createItemViewHolder. The values
     * only need to be distinct, and they must stay in step with the checks there.
     */
    enum class ItemType(val key: Int) {
        ITEM_SECTION(1),
        ITEM_DETAIL(2),
        ITEM_ACCOUNT(3)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so SmartTransfersItemDetailsType must be a closed
        // hierarchy. Adding a subtype stops this compiling until it gets a key here; for example,
        // StItemAccountDetails maps to 3.
        return when (val item = items[position]) {
            is StItemDetailsSection -> ItemType.ITEM_SECTION.key
            is StItemDetails -> ItemType.ITEM_DETAIL.key
            is StItemAccountDetails-> ItemType.ITEM_ACCOUNT.key
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, viewType)

    /**
     * The cast assumes every holder comes from createItemViewHolder. A holder outside
     * BaseSmartTransfersDetailTicketViewHolder would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindViewHolder(holder as BaseSmartTransfersDetailTicketViewHolder<*>, position)

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseSmartTransfersDetailTicketViewHolder<*> {
        val holder: BaseSmartTransfersDetailTicketViewHolder<*>
        // Only keys 2 and 3 are matched explicitly. Key 1 and any unknown key fall through to the
        // section holder.
        if (viewType == ItemType.ITEM_DETAIL.key) {
            val view = R.layout.opfc_smart_detail_item
            holder = SmartTransfersDetailViewHolder(view, parent)
        } else if (viewType == ItemType.ITEM_ACCOUNT.key){
            val view = R.layout.opfc_smart_detail_account_item
            holder = SmartTransfersDetailAccountViewHolder(view, parent)
        } else {
            val view = R.layout.opfc_smart_detail_section_item
            holder = SmartTransfersDetailSectionViewHolder(view, parent)
        }
        return holder
    }

    fun bindViewHolder(holder: BaseSmartTransfersDetailTicketViewHolder<*>, position: Int) {
        val item = items[position]
        // A holder that matches no branch, or an item of the wrong subtype, is skipped silently
        // and the row is left unbound.
        when (holder) {
            is SmartTransfersDetailViewHolder -> {
                if (item is StItemDetails) {
                    holder.bindDetails(item)
                }
            }
            is SmartTransfersDetailAccountViewHolder -> {
                if (item is StItemAccountDetails) {
                    holder.bindAccountDetails(item)
                }
            }
            is SmartTransfersDetailSectionViewHolder -> {
                if (item is StItemDetailsSection) {
                    holder.bindSection(item)
                }
            }
        }
    }
}
