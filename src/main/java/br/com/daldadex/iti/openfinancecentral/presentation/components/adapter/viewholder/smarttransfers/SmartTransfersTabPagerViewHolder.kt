/*
 * Holds one page of a smart-transfers tab pager, and each page is a vertical RecyclerView. The
 * layout manager is set once, when the holder is built. After that, showActives or showHistory
 * replaces the page's adapter with a new SmartTransfersAdapter wrapping the given items.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersAdapter
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersAdapterItemType

class SmartTransfersTabPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val recyclerView: RecyclerView =
        itemView.findViewById(R.id.opfc_smart_transfers_tab_page)

    init {
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
    }

    fun showActives(actives: SmartTransfersAdapterItemType) {
        // A new adapter is created on each call, so the page is rebuilt from the items passed in
        // rather than updated in place.
        recyclerView.adapter = SmartTransfersAdapter(actives)
    }

    fun showHistory(history: SmartTransfersAdapterItemType) {
        recyclerView.adapter = SmartTransfersAdapter(history)
    }
}
