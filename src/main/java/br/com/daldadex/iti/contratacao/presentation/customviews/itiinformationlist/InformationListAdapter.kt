/*
 * Shows InformationItem entries in a RecyclerView, where ListAdapter keeps the current list and
 * uses DiffCallBack to work out changes when a new list is submitted. Every row is inflated from
 * one layout whatever the view type, and onBindViewHolder hands the item at that position to
 * InformationListViewHolder, which sets the text and icon.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resolveIcon

import com.elrerix.icon.ItiIcon

class InformationListAdapter :
    ListAdapter<InformationItem, RecyclerView.ViewHolder>(DiffCallBack()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns an InformationListViewHolder.
        bindItem(holder as InformationListViewHolder, position)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): InformationListViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.information_item_view, parent, false)
        return InformationListViewHolder(view)
    }

    fun bindItem(holder: InformationListViewHolder, position: Int) {
        val differentItem = getItem(position)
        holder.bind(differentItem)
    }

    inner class InformationListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ItiIcon = itemView.findViewById(R.id.tv_icon_item)
        private val description: TextView = itemView.findViewById(R.id.tv_icon_description)

        fun bind(item: InformationItem) {
            description.text = item.text
            icon.apply {
                // Size and color are fixed resources, so only the icon and text differ from row to
                // row.
                setAppearance(
                    resolveIcon(itemView, item.icon.iconId),
                    dimen = R.dimen.iti_ts_xl,
                    color = R.color.itimalia_pink_califoria
                )
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<InformationItem>() {
        override fun areItemsTheSame(
            oldItem: InformationItem,
            newItem: InformationItem
        ): Boolean {
            return isSameItem(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: InformationItem,
            newItem: InformationItem
        ): Boolean {
            // Only text is compared, and DiffUtil asks this only after areItemsTheSame matched, so
            // the result is true whenever it is reached.
            return hasSameText(oldItem, newItem)
        }

        fun isSameItem(
            oldItem: InformationItem,
            newItem: InformationItem
        ): Boolean {
            // Data class equality compares both icon and text, so an item whose text changes is
            // treated as a removal plus an insertion, not an update.
            return oldItem == newItem
        }

        fun hasSameText(
            oldItem: InformationItem,
            newItem: InformationItem
        ): Boolean {
            return oldItem.text == newItem.text
        }
    }
}
