/*
 * Shows a flat list of receipt rows using two view types. Rows flagged isReceiptSection become
 * section headers, and all other rows become items. setSections replaces the whole list and calls
 * notifyDataSetChanged, so each call rebinds every visible row.
 */
package br.com.daldadex.iti.feature.presentation.components.receiptview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.feature.presentation.components.receiptview.model.ReceiptUiRow
import br.com.daldadex.iti.feature.presentation.components.receiptview.viewholder.ReceiptItemViewHolder
import br.com.daldadex.iti.feature.presentation.components.receiptview.viewholder.ReceiptSectionViewHolder
import br.com.daldadex.iti.openbankinguserconsent.R

class ReceiptViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var receiptRows: List<ReceiptUiRow> = emptyList()

    fun setSections(sections: List<ReceiptUiRow>) {
        this.receiptRows = sections
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = receiptRows.size

    /**
     * Maps the row flag to the private constants. For example, a row with isReceiptSection set to
     * true gives 0 (IS_SECTION).
     */
    override fun getItemViewType(position: Int): Int =
        if (!receiptRows[position].isReceiptSection) IS_ITEM else IS_SECTION

    /**
     * Any view type other than IS_SECTION falls through to an item holder inflated from
     * receipt_view_item.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : RecyclerView.ViewHolder = if (viewType == IS_SECTION) {
        ReceiptSectionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.receipt_view_section, parent, false)
        )
    } else {
        ReceiptItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.receipt_view_item, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The type is recomputed from the row. Because of the as? casts, a holder of the other
        // class is left unbound instead of throwing.
        if (getItemViewType(position) == IS_SECTION) {
            (holder as? ReceiptSectionViewHolder)?.bind(
                item = receiptRows[position]
            )
        } else {
            (holder as? ReceiptItemViewHolder)?.bind(
                item = receiptRows[position]
            )
        }
    }

    companion object {
        private const val IS_SECTION = 0
        private const val IS_ITEM = 1
    }
}
