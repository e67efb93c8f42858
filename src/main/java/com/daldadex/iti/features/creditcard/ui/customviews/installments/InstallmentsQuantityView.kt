/*
 * A scrolling custom view that inflates its own layout and shows an installments-quantity list in
 * three visual states: shimmer placeholders, data (the list plus a remainder text), and a retry
 * error view. Each public setter stores its value in a private field, then calls a matching update
 * method that pushes it to the child views. The init block runs every update once, so the defaults
 * apply before any setter is called. The three state flags are independent, so callers must switch
 * one off when switching another on.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.installments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.InstallmentsQuantityList
import com.daldadex.iti.features.creditcard.ui.adapters.InstallmentsQuantityAdapter
import com.elrerix.core.extensions.toggleVisibility
import com.elrerix.loadingerrorview.ItiLoadingErrorView

class InstallmentsQuantityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : NestedScrollView(context, attrs, defStyleAttrs) {

    /**
     * Lazy so the lookups run after the inflate call in init; plain property initializers would
     * run first, before the children exist.
     */
    private val tvTitleInstallmentQuantity by lazy { findViewById<TextView>(R.id.tvTitleInstallmentQuantity) }
    private val tvInstallmentRemainderInvoice by lazy { findViewById<TextView>(R.id.tvInstallmentsRemainderInvoice) }
    private val errorLoadingView by lazy { findViewById<ItiLoadingErrorView>(R.id.errorLoadingInstallmentsQuantity) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rvInstallmentsQuantity) }
    private val shimmerHeader by lazy { findViewById<ShimmerFrameLayout>(R.id.shimmerInstallmentsQuantityHeader) }
    private val shimmerRecyclerView by lazy { findViewById<ShimmerFrameLayout>(R.id.shimmerInstallmentsQuantity) }

    private var titleText: String? = null
    private var remainderInvoiceText: String? = null
    private var dataViewsVisible = false
    private var retryViewVisible = false
    /**
     * Starts true while the data and retry flags start false, so a new view opens in the loading
     * state.
     */
    private var shimmerVisible = true
    private var items: List<InstallmentsQuantityList> = listOf()

    /**
     * Read inside the adapter lambda at click time, so setting it after the items still takes
     * effect without rebuilding the adapter.
     */
    var listenerSetClickItem:((InstallmentsQuantityList) -> Unit)? = null
    var listenerSetErrorViewRetry: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_credit_card_installments_quantity, this, true)
        setupViews()
    }

    fun setTextTitle(value: String?) {
        titleText = value
        updateTitle()
    }

    fun setItemsInstallmentsQuantity(value: List<InstallmentsQuantityList>) {
        items = value
        // Replaces the whole adapter with a new one built from the given list.
        setupAdapter()
    }

    fun setTextInstallmentsRemainderInvoice(value: String?) {
        remainderInvoiceText = value
        updateRemainderInvoiceText()
    }

    fun setShimmerViewVisibility(value: Boolean) {
        shimmerVisible = value
        updateShimmerVisibility()
    }

    fun setDataViewsVisibility(value: Boolean) {
        dataViewsVisible = value
        updateDataViewsVisibility()
    }

    fun setRetryViewVisible(value: Boolean) {
        retryViewVisible = value
        updateRetryViewVisibility()
    }

    private fun setupViews() {
        updateTitle()
        setupAdapter()
        updateRemainderInvoiceText()
        updateShimmerVisibility()
        updateDataViewsVisibility()
        setupErrorViewClick()
        setupAccessibility()
        updateRetryViewVisibility()
    }

    private fun updateTitle() {
        tvTitleInstallmentQuantity.text = titleText
    }

    private fun updateRemainderInvoiceText() {
        // Also runs from init, so the label shows the format string with whatever value is stored,
        // null included, until a setter supplies one.
        tvInstallmentRemainderInvoice.text =
            context.getString(R.string.credit_card_installments_quantity, remainderInvoiceText)
    }

    private fun setupAdapter() {
        recyclerView.adapter = InstallmentsQuantityAdapter(items) {
            listenerSetClickItem?.invoke(it)
        }
    }

    private fun updateShimmerVisibility() {
        // The list placeholder and the header placeholder always share one flag.
        shimmerRecyclerView.toggleVisibility(shimmerVisible)
        shimmerHeader.toggleVisibility(shimmerVisible)
    }

    private fun updateDataViewsVisibility() {
        recyclerView.toggleVisibility(dataViewsVisible)
        // The remainder text is shown and hidden together with the list, while the title stays
        // visible in every state.
        tvInstallmentRemainderInvoice.toggleVisibility(dataViewsVisible)
    }

    private fun updateRetryViewVisibility() {
        errorLoadingView.toggleVisibility(retryViewVisible)
    }

    private fun setupErrorViewClick() {
        // Registered once in init, but the listener is read on each tap, so it can be set or
        // changed later.
        errorLoadingView.setRetry {
            listenerSetErrorViewRetry?.invoke()
        }
    }

    private fun setupAccessibility() {
        // Marks the title as a heading for screen readers.
        tvTitleInstallmentQuantity.setAccessibilityHeading()
    }
}
