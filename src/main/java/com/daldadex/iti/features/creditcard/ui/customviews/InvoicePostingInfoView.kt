/*
 * Fills the invoice posting sheet from one InvoicePostingItem and exposes its two taps.
 * CreditCardRouter builds the view, calls setupView, shows it in a sheet, then wires the close and
 * exchange rate taps. The child views are found lazily, so they resolve only after init has
 * inflated the layout.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.setDebouncedOnClickListener
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingItem

/** The details sheet of one invoice posting; international purchases show the dollar rate link. */
class InvoicePostingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * Looked up on first use rather than at construction. Property initializers run before init,
     * so a direct findViewById here would search a layout that is still empty.
     */
    private val closeButton: TextViewIcon by lazy { findViewById(R.id.iconInvoicePostingCloseButton) }
    private val name: TextView by lazy { findViewById(R.id.tvInvoicePostingName) }
    private val amount: TextView by lazy { findViewById(R.id.tvInvoicePostingAmount) }
    private val date: TextView by lazy { findViewById(R.id.tvInvoicePostingDate) }
    private val footer: TextView by lazy { findViewById(R.id.tvInvoicePostingFooter) }
    private val exchangeRate: TextView by lazy { findViewById(R.id.tvInvoicePostingExchangeRate) }

    init {
        inflate(context, R.layout.view_invoice_posting_info, this)
    }

    fun setupView(item: InvoicePostingItem) {
        name.text = item.name
        amount.text = item.realAmount
        date.text = item.descriptionDate
        // The footer falls back in order: footerDetail, then transactionFooterDetail, then "".
        // Example: footerDetail null and transactionFooterDetail "Installment 2/10" gives
        // "Installment 2/10"; both null give an empty footer.
        footer.text = item.footerDetail ?: item.transactionFooterDetail.orEmpty()
        exchangeRate.text = item.dollarExchangeRate.orEmpty()
        // The rate text is set either way, but the link is shown only for international purchases.
        exchangeRate.setVisible(item.internationalPurchase)
    }

    fun setOnCloseClick(action: () -> Unit) {
        // Each call replaces the earlier listener; the click goes through the core's debounced
        // click extension.
        closeButton.setDebouncedOnClickListener { action() }
    }

    fun setOnExchangeRateClick(action: () -> Unit) {
        exchangeRate.setDebouncedOnClickListener { action() }
    }
}
