/*
 * Drives a RecyclerView from a single state value: either a list of smart transfers with one row
 * each, or a single empty-state row that shows a message. Every method branches on that state and
 * ignores viewType. So createHolder always builds the holder kind for the current state, and
 * bindHolder casts to that same kind.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.BaseSmartTransfersViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.SmartTransfersEmptyStateViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.SmartTransfersViewHolder

class SmartTransfersAdapter(
    private val item: SmartTransfersAdapterItemType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * An Empty state always reports exactly one row even though it has no list. A Success with an
     * empty list reports zero rows.
     */
    override fun getItemCount(): Int = when (item) {
        is SmartTransfersAdapterItemType.Success -> item.items.size
        is SmartTransfersAdapterItemType.Empty -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as BaseSmartTransfersViewHolder<*>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): BaseSmartTransfersViewHolder<*> {
        return when (item) {
            is SmartTransfersAdapterItemType.Success -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.opfc_smart_transfers_tab_page_item, parent, false
                )
                SmartTransfersViewHolder(view)
            }
            is SmartTransfersAdapterItemType.Empty -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.opfc_smart_transfers_tab_page_empty_state_item, parent, false
                )
                SmartTransfersEmptyStateViewHolder(view)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun bindHolder(holder: BaseSmartTransfersViewHolder<*>, position: Int) = when (val item = item) {
        is SmartTransfersAdapterItemType.Success -> {
            (holder as SmartTransfersViewHolder).bind(item.items[position])
        }
        is SmartTransfersAdapterItemType.Empty -> {
            (holder as SmartTransfersEmptyStateViewHolder).bind(item.message)
        }
    }

    companion object

}
