/*
 * Shows an automatic-debit info panel with an arrow icon, a title, a message and confirm and back
 * buttons, and lets the host set the texts and attach a handler to each control. init inflates the
 * layout before touching any view, because the lazy properties find their views among the inflated
 * children; the setters are meant to be called after construction.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.payment

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.setDebouncedClickListener
import com.daldadex.iti.core.extensions.setHeadingAccessibility
import com.daldadex.iti.core.extensions.setIconAccessibility
import com.daldadex.iti.features.creditcard.R

class AutomaticDebitPaymentInfoView @JvmOverloads constructor(
    context: Context,
    invoiceType: InvoiceItem? = null,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val iconArrow by lazy { findViewById<TextViewIcon>(R.id.iconArrowAutomaticDebitPayment) }
    private val tvAutomaticDebitPaymentTitle by lazy { findViewById<TextView>(R.id.titleAutomaticDebitPayment) }
    private val tvAutomaticDebitMessage by lazy { findViewById<TextView>(R.id.messageAutomaticDebitPayment) }
    private val btnAutomaticDebitConfirm by lazy { findViewById<Button>(R.id.btnConfirmAutomaticDebitPayment) }
    private val btnAutomaticDebitBack by lazy { findViewById<Button>(R.id.btnBackAutomaticDebitPayment) }

    init {
        inflate(context, R.layout.view_automatic_debit_payment, this)
        setupAccessibility()
    }

    private fun setupAccessibility() {
        iconArrow.setIconAccessibility()
        tvAutomaticDebitPaymentTitle.setHeadingAccessibility()
    }

    /**
     * The arrow icon acts as this panel's close control, and the action runs inside the listener
     * that the debounce extension installs.
     */
    fun setOnCloseClick(action: () -> Unit) {
        iconArrow.setDebouncedClickListener { action() }
    }

    fun setOnConfirmClick(action: () -> Unit) {
        btnAutomaticDebitConfirm.setDebouncedClickListener { action() }
    }

    fun setOnBackClick(action: () -> Unit) {
        btnAutomaticDebitBack.setDebouncedClickListener { action() }
    }

    fun setTitle(title: String) {
        tvAutomaticDebitPaymentTitle.text = title
    }

    fun setMessage(message: String) {
        tvAutomaticDebitMessage.text = message
    }
}
