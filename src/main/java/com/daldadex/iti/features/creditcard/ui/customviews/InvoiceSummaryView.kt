/*
 * A compound view that shows an invoice summary as a list of items and a total row, swapping
 * between a shimmer loading placeholder, an error view with retry, and the content. Assigning
 * items or total clears the loading and error flags through their setters, and each flag setter
 * shows or hides the list and total row together. Child views are looked up lazily, so every
 * lookup relies on the layout inflated in init.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.presentation.model.InvoiceSummaryItem
import com.daldadex.iti.features.creditcard.ui.adapters.InvoiceSummaryItemListAdapter
import com.elrerix.loadingerrorview.ItiLoadingErrorView

class InvoiceSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val rvInvoiceSummaryItems: RecyclerView by lazy { findViewById(R.id.rvInvoiceSummaryItems) }
    private val tvInvoiceSummaryTotalName: AppCompatTextView by lazy { findViewById(R.id.tvInvoiceSummaryTotalName) }
    private val tvInvoiceSummaryTotalValue: AppCompatTextView by lazy { findViewById(R.id.tvInvoiceSummaryTotalValue) }
    private val placeholderInvoiceSummaryLoading: ShimmerFrameLayout by lazy { findViewById(R.id.placeholderInvoiceSummaryLoading) }
    private val errorViewInvoiceSummary: ItiLoadingErrorView by lazy { findViewById(R.id.errorViewInvoiceSummary) }
    private val layoutInvoiceSummaryTotal: ConstraintLayout by lazy { findViewById(R.id.layoutInvoiceSummaryTotal) }

    var retryListenerAction: (() -> Unit)? = null
        set(value) {
            field = value
            // The registered handler reads retryListenerAction when tapped, so later assignments
            // take effect; assigning null leaves a handler that does nothing.
            errorViewInvoiceSummary.setRetry {
                retryListenerAction?.invoke()
            }
        }

    var error: Boolean = false
        set(value) {
            field = value
            errorViewInvoiceSummary.setVisible(value)
            // Turning error on hides the loading placeholder, while turning it off leaves the
            // placeholder untouched.
            if (value == true) {
                placeholderInvoiceSummaryLoading.setVisible(false)
            }
            setListVisibility(!value)
        }

    var total: InvoiceSummaryItem? = null
        set(value) {
            field = value
            // Both resets run first and each one shows the list again, so the content is visible
            // before the total text is written.
            loading = false
            error = false
            setListVisibility(true)
            tvInvoiceSummaryTotalName.text = value?.name
            tvInvoiceSummaryTotalValue.text = value?.value
        }

    var loading: Boolean = false
        set(value) {
            field = value
            placeholderInvoiceSummaryLoading.setVisible(value)
            if (value == true) {
                errorViewInvoiceSummary.setVisible(false)
            }
            setListVisibility(!value)
        }

    var items: List<InvoiceSummaryItem> = arrayListOf()
        set(value) {
            field = value
            loading = false
            error = false
            // The adapter gets its own mutable copy, so it never shares the assigned list.
            invoiceAdapter.replaceItems(value.toMutableList())
        }

    /**
     * The cast succeeds because init builds the adapter while items still holds its initial
     * ArrayList.
     */
    val invoiceAdapter by lazy { InvoiceSummaryItemListAdapter(items as MutableList<InvoiceSummaryItem>) }

    init {
        // Inflation must precede setupRecyclerView, whose lazy lookups would otherwise find no
        // child views.
        inflate(context, R.layout.view_invoice_summary, this)
        setupRecyclerView()
    }

    private fun setupRecyclerView() = rvInvoiceSummaryItems.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = invoiceAdapter
    }
    
    fun notifyItemsChanged() {
        invoiceAdapter.notifyDataSetChanged()
    }
    
    private fun setListVisibility(visible: Boolean) {
        rvInvoiceSummaryItems.setVisible(visible)
        layoutInvoiceSummaryTotal.setVisible(visible)
    }
}
