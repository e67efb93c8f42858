/*
 * Shows the partner rows through ListAdapter, which diffs each submitted list off the main thread
 * and rebinds only the rows that changed. Each row gets its partner, whether it is the last row,
 * and the current click handler.
 */
package br.com.daldadex.iti.prepaid.feat.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.domain.model.business.virtualplayer.VirtualPlayerBO
import br.com.daldadex.iti.prepaid.feat.detail.viewholder.PrepaidVirtualPlayerViewHolder
import br.com.daldadex.iti.prepaid.feat.detail.views.virtualplayer.VirtualPlayerViewClickHandler

/** The partners the virtual card can be used with; the last row has no divider. */
internal class VirtualPlayerAdapter :
    ListAdapter<VirtualPlayerBO, PrepaidVirtualPlayerViewHolder>(DIFF) {

    private var clickHandler: VirtualPlayerViewClickHandler? = null

    /**
     * Does not rebind: rows that are already bound keep the handler they got, so set the handler
     * before submitting the list.
     */
    fun setClickHandler(handler: VirtualPlayerViewClickHandler) {
        clickHandler = handler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrepaidVirtualPlayerViewHolder =
        PrepaidVirtualPlayerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.prepaid_item_virtual_player, parent, false)
        )

    override fun onBindViewHolder(holder: PrepaidVirtualPlayerViewHolder, position: Int) {
        holder.bind(getItem(position), position == itemCount - 1, clickHandler)
    }

    private companion object {
        /**
         * Rows match by playerId and count as unchanged when every field is equal, since
         * VirtualPlayerBO is a data class.
         */
        val DIFF = object : DiffUtil.ItemCallback<VirtualPlayerBO>() {
            override fun areItemsTheSame(oldItem: VirtualPlayerBO, newItem: VirtualPlayerBO) = oldItem.playerId == newItem.playerId
            override fun areContentsTheSame(oldItem: VirtualPlayerBO, newItem: VirtualPlayerBO) = oldItem == newItem
        }
    }
}
