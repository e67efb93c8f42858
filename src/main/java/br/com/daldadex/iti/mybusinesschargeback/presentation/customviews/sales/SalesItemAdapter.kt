/*
 * Shows sales as label/value rows from the list given to submitList, with each Pair's first
 * element as the label and its second as the value.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.sales

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.LabelValueViewHolder

/** The sales grid: each sale's title and value. */
class SalesItemAdapter : ListAdapter<Pair<String, String>, LabelValueViewHolder>(DIFF) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LabelValueViewHolder(parent)
    override fun onBindViewHolder(holder: LabelValueViewHolder, position: Int) = holder.bind(getItem(position).first, getItem(position).second)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Pair<String, String>>() {
            // A row's identity is the whole pair, so a sale whose value changes counts as one
            // removed row and one added row, not an updated row. For matched rows,
            // areContentsTheSame is therefore always true.
            override fun areItemsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>) = oldItem == newItem
        }
    }
}
