/*
 * Inner list for one receipt section. It takes a fixed list of items at construction and shows
 * each one as a label and a value. The whole row is announced as a single description.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.receiptview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.openbankinguserconsent.R
import br.com.daldadex.iti.feature.presentation.components.receiptview.model.ReceiptItem
import kotlinx.android.extensions.LayoutContainer

/**
 * There is no setter for the items, so new items need a new adapter, which is what
 * ReceiptAdapter's bind creates for each section.
 */
internal class ReceiptSectionAdapter(private val sectionItems: List<ReceiptItem>) : RecyclerView.Adapter<ReceiptSectionAdapter.ReceiptSectionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptSectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.receipt_item, parent, false)
        return ReceiptSectionViewHolder(view)
    }

    override fun getItemCount() = sectionItems.size

    override fun onBindViewHolder(holder: ReceiptSectionViewHolder, position: Int) {
        holder.bind(sectionItems[position])
    }

    internal inner class ReceiptSectionViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        private val labelView: AppCompatTextView = containerView.findViewById(R.id.tvReceiptItemLabel)
        private val valueView: AppCompatTextView = containerView.findViewById(R.id.tvReceiptItemValue)

        fun bind(item: ReceiptItem) {
            labelView.text = item.title
            valueView.text = item.value
            // Lets screen readers read label and value together, e.g. title "Amount" and value
            // "10.00" are read as "Amount, 10.00".
            containerView.contentDescription = "${item.title}, ${item.value}"
        }
    }
}
