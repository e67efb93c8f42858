/*
 * Adapter that shows invoice summary entries from a mutable list it keeps, inflating one summary
 * row per entry and giving each holder its item and position.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.presentation.model.InvoiceSummaryItem

class InvoiceSummaryItemListAdapter(
    private val items: MutableList<InvoiceSummaryItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inflateViewHolder(parent, viewType)

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_invoice_summary, parent, false)

        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ItemViewHolder, position)
    }

    fun bindItem(viewHolder: ItemViewHolder, position: Int) {
        viewHolder.bind(items[position], position)
    }

    fun replaceItems(newItems: MutableList<InvoiceSummaryItem>) {
        // The backing list is refilled in place rather than reassigned, so the same list reference
        // stays in use. notifyDataSetChanged then rebinds every visible row, since no
        // finer-grained change events are sent.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
