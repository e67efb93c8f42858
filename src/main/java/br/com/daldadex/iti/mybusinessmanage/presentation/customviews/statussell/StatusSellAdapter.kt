/*
 * Shows a list of DetailsVO entries as RecyclerView rows. onCreateViewHolder hands off to
 * inflateViewHolder, which builds a StatusSellViewHolder from the detail-info item layout.
 * onBindViewHolder hands off to bindHolder, which takes the entry from currentList and passes it
 * to the holder. DiffCallback tells ListAdapter which rows changed when a new list is submitted.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.statussell

import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.DetailsVO

class StatusSellAdapter : ListAdapter<DetailsVO, StatusSellViewHolder>(DiffCallback()) {
    override fun onBindViewHolder(holder: StatusSellViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): StatusSellViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    /**
     * viewType is ignored, so every row uses the same layout. parent supplies the layout params,
     * and attachToRoot false leaves attaching the row to RecyclerView.
     */
    fun inflateViewHolder(parent: android.view.ViewGroup, viewType: Int): StatusSellViewHolder {
        return StatusSellViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.my_business_manage_item_detail_info,
                    parent,
                    false
                )
        )
    }

    fun bindHolder(holder: StatusSellViewHolder, position: Int) {
        val details = currentList[position]
        holder.bindDetails(details)
    }

    class DiffCallback : DiffUtil.ItemCallback<DetailsVO>() {
        override fun areItemsTheSame(
            oldItem: DetailsVO,
            newItem: DetailsVO
        ): Boolean {
            // An old and a new entry count as the same item only when the whole DetailsVO is equal
            // by ==.
            return areObjectsEqual(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: DetailsVO,
            newItem: DetailsVO
        ): Boolean {
            // Contents are compared by the label fields alone, so two entries with the same label
            // count as unchanged.
            return areIdsEqual(oldItem, newItem)
        }

        fun areIdsEqual(
            oldItem: DetailsVO,
            newItem: DetailsVO
        ) = oldItem.label == newItem.label

        fun areObjectsEqual(
            oldItem: DetailsVO,
            newItem: DetailsVO
        ) = oldItem == newItem
    }

}
