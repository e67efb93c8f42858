/*
 * Shows the chargeback filters as check boxes and reports each toggle through the callback. A new
 * list arrives through submitList and is compared with DIFF, which pairs filters by their filter
 * field and redraws those whose other fields changed.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.filters

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.FiltersChargeback

/** The filter chips: checking one calls [callback] with the filter and its new state. */
class SelectFilterAdapter(
    private val callback: (item: FiltersChargeback, isSelected: Boolean) -> Unit
) : ListAdapter<FiltersChargeback, SelectFilterAdapter.FilterViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FilterViewHolder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is cleared first so that setting isChecked below does not fire a recycled
        // row's old listener with its previous item.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.label
        holder.checkBox.isChecked = item.isSelected
        // The callback gets the item as it was bound. The adapter does not change that item's
        // isSelected itself.
        holder.checkBox.setOnCheckedChangeListener { _, checked -> callback(item, checked) }
    }

    class FilterViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FiltersChargeback>() {
            // Two filters count as the same row when their filter fields match, even if the label
            // or selection differs.
            override fun areItemsTheSame(oldItem: FiltersChargeback, newItem: FiltersChargeback) = oldItem.filter == newItem.filter
            override fun areContentsTheSame(oldItem: FiltersChargeback, newItem: FiltersChargeback) = oldItem == newItem
        }
    }
}
