/*
 * Renders one invoice card in three states taken from the InvoiceItem type. An item that was
 * unable to load shows only the retry button, a loading item hides everything including retry, and
 * any other item shows the loaded content. setupInvoiceType sets all texts and visibilities in one
 * call. The separate setters only attach click actions, which stay in place across later setup
 * calls.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemLoadingState
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemUnableToLoad
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R

/**
 * The invoice card of the home and the invoice list: amount, due and closing dates, minimum
 * payment, and the invoice's actions (postings, pay, installments, due date and best day infos).
 * An invoice that could not load shows only the retry button.
 */
class InvoiceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * The views are found lazily: these properties are initialised before init inflates
     * view_invoice_card, so an eager lookup would return null.
     */
    private val amountView by lazy { findViewById<TextView>(R.id.tvInvoiceCardAmount) }
    private val realDueDateView by lazy { findViewById<TextView>(R.id.tvInvoiceCardRealDueDate) }
    private val dueDateView by lazy { findViewById<TextView>(R.id.tvInvoiceCardDueDate) }
    private val closingDateView by lazy { findViewById<TextView>(R.id.tvInvoiceCardClosingDate) }
    private val minimumPaymentView by lazy { findViewById<TextView>(R.id.tvInvoiceCardMinimumPayment) }
    private val disclaimerView by lazy { findViewById<TextView>(R.id.tvInvoiceCardDisclaimer) }
    private val dueDateInfoButton by lazy { findViewById<TextView>(R.id.btInvoiceCardDueDateInfo) }
    private val bestDayInfoButton by lazy { findViewById<TextView>(R.id.btInvoiceCardBestDayInfo) }
    private val postingsButton by lazy { findViewById<Button>(R.id.btInvoiceCardPostings) }
    private val gradientButton by lazy { findViewById<Button>(R.id.btInvoiceCardGradient) }
    private val outlineButton by lazy { findViewById<Button>(R.id.btInvoiceCardOutline) }
    private val retryButton by lazy { findViewById<Button>(R.id.btInvoiceCardRetry) }

    init {
        inflate(context, R.layout.view_invoice_card, this)
    }

    /**
     * Because defaulted parameters sit between required ones, callers pass showRealDueDateInfo and
     * minimumPayment by name unless they give every earlier argument.
     */
    fun setupInvoiceType(
        invoiceItem: InvoiceItem,
        totalPayment: String,
        realDueDate: String,
        realDueDateAccessibility: String,
        closingDate: String,
        closingDateAccessibility: String = "",
        showRealDueDateInfo: Boolean,
        minimumPayment: String?,
        dueDate: String = "",
        postingsEnabledDisclaimer: String = "",
        realDueDateInfoAccessibility: String = "",
        showButtons: Boolean = true
    ) {
        // For example, an InvoiceItemLoadingState gives unableToLoad false and loaded false, so
        // retry and all content stay hidden until the next call.
        val unableToLoad = invoiceItem is InvoiceItemUnableToLoad
        val loaded = !unableToLoad && invoiceItem !is InvoiceItemLoadingState
        retryButton.setVisible(unableToLoad)

        amountView.text = totalPayment
        amountView.setVisible(loaded)
        realDueDateView.text = realDueDate
        realDueDateView.contentDescription = realDueDateAccessibility
        realDueDateView.setVisible(loaded)
        // Optional lines show only when the card is loaded and their text is not blank: an empty
        // dueDate or a null or blank minimumPayment keeps its line hidden.
        dueDateView.text = dueDate
        dueDateView.setVisible(loaded && dueDate.isNotBlank())
        closingDateView.text = closingDate
        // When no closing date accessibility text is given, the screen reader reads the visible
        // closing date instead.
        closingDateView.contentDescription = closingDateAccessibility.ifBlank { closingDate }
        closingDateView.setVisible(loaded)
        minimumPaymentView.text = minimumPayment.orEmpty()
        minimumPaymentView.setVisible(loaded && !minimumPayment.isNullOrBlank())
        disclaimerView.text = postingsEnabledDisclaimer
        disclaimerView.setVisible(loaded && postingsEnabledDisclaimer.isNotBlank())
        // The due date info button appears only for a loaded card whose caller asks for it; its
        // description is used as given, even when empty.
        dueDateInfoButton.contentDescription = realDueDateInfoAccessibility
        dueDateInfoButton.setVisible(loaded && showRealDueDateInfo)

        // The three action buttons share one rule: they are visible only for a loaded card with
        // showButtons true.
        listOf(postingsButton, gradientButton, outlineButton).forEach { it.setVisible(loaded && showButtons) }
    }

    /**
     * Each setter replaces any earlier action of its button and can be called before or after
     * setupInvoiceType.
     */
    fun setRetry(action: () -> Unit) {
        retryButton.setOnClickListener { action() }
    }

    fun setButtonInvoicePostingsBehavior(action: () -> Unit) {
        postingsButton.setOnClickListener { action() }
    }

    fun setButtonGradientBehavior(action: () -> Unit) {
        gradientButton.setOnClickListener { action() }
    }

    fun setButtonOutlineBehavior(action: () -> Unit) {
        outlineButton.setOnClickListener { action() }
    }

    fun setBestDayInfo(action: () -> Unit) {
        bestDayInfoButton.setOnClickListener { action() }
    }

    fun setDueDateInfo(action: () -> Unit) {
        dueDateInfoButton.setOnClickListener { action() }
    }
}
