/*
 * Shows receipt sections as a vertical list inside a custom frame layout. The init block inflates
 * receipt_view into this view and connects its RecyclerView to a ReceiptViewAdapter.
 * setReceiptSections turns the sections into rows with toReceiptUiRows and gives them to the
 * adapter.
 */
package br.com.daldadex.iti.feature.presentation.components.receiptview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.feature.presentation.components.receiptview.model.ReceiptSection
import br.com.daldadex.iti.feature.presentation.components.receiptview.model.toReceiptUiRows
import br.com.daldadex.iti.openbankinguserconsent.R

class ReceiptView(
    viewContext: Context,
    attrs: AttributeSet? = null
) : FrameLayout(viewContext, attrs) {

    private val rvReceiptView: RecyclerView by lazy { findViewById(R.id.rvReceiptView) }
    private val receiptAdapter: ReceiptViewAdapter by lazy { ReceiptViewAdapter() }

    private var receiptSections: MutableList<ReceiptSection> = mutableListOf()

    /**
     * Inflation must come before setupRecyclerView, because the lazy rvReceiptView lookup uses
     * findViewById, which needs the layout already attached to this view.
     */
    init {
        LayoutInflater.from(viewContext).inflate(R.layout.receipt_view, this, true)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        rvReceiptView.apply {
            adapter = receiptAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    fun setReceiptSections(sections: List<ReceiptSection>) {
        // The view keeps its own copy of the sections, but the adapter only receives the converted
        // rows.
        this.receiptSections = sections.toMutableList()
        receiptAdapter.setSections(sections.toReceiptUiRows())
    }

}
