/*
 * Shows one invoice summary line, name and amount, as the text they already carry.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.presentation.model.InvoiceSummaryItem

/** One row of the invoice summary: its name and its amount. */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both views are looked up on every bind rather than kept in fields.
     */
    fun bind(item: InvoiceSummaryItem, position: Int) {
        itemView.findViewById<TextView>(R.id.tvInvoiceSummaryItemName).text = item.name
        itemView.findViewById<TextView>(R.id.tvInvoiceSummaryItemValue).text = item.value
    }
}
