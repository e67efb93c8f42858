/*
 * Outer list of a two-level receipt. Each row shows a section title, marked as an accessibility
 * heading, above a nested RecyclerView that lists that section's items through
 * ReceiptSectionAdapter.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.receiptview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrerix.core.extensions.setAccessibilityHeading
import com.daldadex.iti.features.openbankinguserconsent.R
import br.com.daldadex.iti.feature.presentation.components.receiptview.model.ReceiptSection
import kotlinx.android.extensions.LayoutContainer

internal class ReceiptAdapter : RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder>() {

    private var sections: List<ReceiptSection> = emptyList()

    /**
     * Keeps the caller's list by reference and redraws every row with notifyDataSetChanged, with
     * no diffing, so even a one-item change rebinds all sections.
     */
    fun setSections(sections: List<ReceiptSection>) {
        this.sections = sections
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.receipt_section, parent, false)
        return ReceiptViewHolder(view)
    }

    override fun getItemCount() = sections.size

    /**
     * RecyclerView only passes positions from 0 until getItemCount, so indexing sections directly
     * stays in range.
     */
    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        holder.bind(sections[position])
    }

    internal inner class ReceiptViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        private val titleView: AppCompatTextView = containerView.findViewById(R.id.tvReceiptSectionTitle)
        private val itemsView: RecyclerView = containerView.findViewById(R.id.rvReceiptItems)

        fun bind(section: ReceiptSection) {
            titleView.apply {
                text = section.title
                setAccessibilityHeading(true)
            }
            // Every bind creates a fresh inner adapter and layout manager, so a recycled row drops
            // the previous section's items instead of reusing them.
            itemsView.apply {
                adapter = ReceiptSectionAdapter(section.items)
                layoutManager = LinearLayoutManager(context)
            }
        }
    }
}
