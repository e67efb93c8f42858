/*
 * Shows a list of DetailsVO items in a RecyclerView, one detail-info row each, filled by
 * StatusSellViewHolder. Data enters through ListAdapter's submitList, and the nested DiffCallback
 * decides how entries of the old and new lists are matched. The two RecyclerView overrides forward
 * to the public helpers inflateViewHolder and bindItem.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.statussell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.DetailsVO

class StatusSellAdapter :
    ListAdapter<DetailsVO, StatusSellViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: StatusSellViewHolder, position: Int) = bindItem(holder, position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusSellViewHolder = inflateViewHolder(parent, viewType)
    fun inflateViewHolder(parent: ViewGroup, viewType: Int): StatusSellViewHolder {
        // The parent is passed so the row's XML layout params apply, and attachToRoot is false
        // because RecyclerView adds the view itself.
        return LayoutInflater
            .from(parent.context)
            .inflate(R.layout.my_business_item_detail_info, parent, false)
            .let {
                StatusSellViewHolder(it)
            }
    }

    fun bindItem(holder: StatusSellViewHolder, position: Int) {
        // currentList holds the list last submitted, and RecyclerView supplies a position inside
        // its bounds.
        holder.bindDetails(currentList[position])
    }

    class DiffCallback : DiffUtil.ItemCallback<DetailsVO>() {

        override fun areItemsTheSame(oldItem: DetailsVO, newItem: DetailsVO): Boolean =
            contentsEqual(oldItem, newItem)

        override fun areContentsTheSame(oldItem: DetailsVO, newItem: DetailsVO): Boolean =
            idsEqual(oldItem, newItem)

        fun idsEqual(oldItem: DetailsVO, newItem: DetailsVO): Boolean =
            oldItem.label == newItem.label

        fun contentsEqual(oldItem: DetailsVO, newItem: DetailsVO): Boolean =
            oldItem.equals(newItem)
    }
}
