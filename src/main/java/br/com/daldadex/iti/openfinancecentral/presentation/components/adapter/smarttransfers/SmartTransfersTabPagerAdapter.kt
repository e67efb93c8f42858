/*
 * Backs a two-tab pager with a RecyclerView adapter: every page is inflated from the same tab-page
 * layout, and the position alone decides whether the holder shows the active transfers or the
 * history.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.SmartTransfersTabPagerViewHolder

class SmartTransfersTabPagerAdapter(
    private val actives: SmartTransfersAdapterItemType,
    private val history: SmartTransfersAdapterItemType

): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createTabPagerViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createTabPagerViewHolder builds only this holder type, whatever
        // viewType is.
        bindTabPage(holder as SmartTransfersTabPagerViewHolder, position)
    }

    private fun bindTabPage(holder: SmartTransfersTabPagerViewHolder, position: Int) {
        // Position 0 is the actives tab and 1 the history tab; getItemCount fixes the count at 2,
        // so no other position reaches here.
        when (position) {
            0 -> holder.showActives(actives)
            1 -> holder.showHistory(history)
        }
    }

    private fun createTabPagerViewHolder(parent: ViewGroup, viewType: Int) =
        SmartTransfersTabPagerViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.opfc_smart_transfers_tab_page, parent, false)
        )

    override fun getItemCount(): Int = 2

    companion object
}
