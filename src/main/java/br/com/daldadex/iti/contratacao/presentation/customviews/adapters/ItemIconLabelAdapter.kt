/*
 * Shows a fixed list of icon-and-label rows, each a bare TextView created in code rather than
 * inflated. The list given at construction never changes, so the item count is simply its size.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.presentation.model.ItemIconLabelData

/** A list of icon-and-label rows; a tap hands the row's data to onClick. */
class ItemIconLabelAdapter(
    private val items: List<ItemIconLabelData>,
    private val onClick: (ItemIconLabelData) -> Unit
) : RecyclerView.Adapter<ItemIconLabelAdapter.ItemIconLabelViewHolder>() {

    class ItemIconLabelViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemIconLabelViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ItemIconLabelViewHolder, position: Int) {
        val data = items[position]
        holder.label.text = data.getText()
        /**
         * The icon goes at the start edge (the right in right-to-left layouts) only when getIcon
         * returns a resource; when it returns null, no drawable is set.
         */
        data.getIcon()?.let { holder.label.setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
        holder.label.setOnClickListener(ItemIconLabelClickHandler(onClick, holder, data))
    }

    override fun getItemCount() = items.size
}
