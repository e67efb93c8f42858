/*
 * Receipt view that inflates receipt_view into itself and shows a vertical list of sections
 * through ReceiptAdapter. Callers supply content only through setReceiptSections.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.receiptview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.openbankinguserconsent.R
import br.com.daldadex.iti.feature.presentation.components.receiptview.model.ReceiptSection

/**
 * Only the two-argument constructor exists, so it is made from XML or with an AttributeSet passed
 * in.
 */
class ReceiptView(viewContext: Context, attrs: AttributeSet?) :
    FrameLayout(viewContext, attrs) {
    private val rvReceiptSections by lazy {
        findViewById<RecyclerView>(R.id.rvReceiptSections)
    }

    /**
     * Created on first access, which happens in setupRecyclerView during init.
     */
    private val receiptAdapter: ReceiptAdapter by lazy { ReceiptAdapter() }

    init {
        LayoutInflater.from(viewContext).inflate(R.layout.receipt_view, this, true)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        rvReceiptSections.apply {
            adapter = receiptAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Passes the list on to the adapter, which replaces its previous sections and redraws.
     */
    fun setReceiptSections(sections: List<ReceiptSection>) {
        receiptAdapter.setSections(sections)
    }
}
