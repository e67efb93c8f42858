/*
 * Shows an advance-payment info panel inside this ConstraintLayout, with a title, a close icon and
 * a continue button, and lets the host attach handlers to the two controls. init inflates the
 * layout first and only then sets up accessibility, because the lazy view properties look up their
 * ids among the inflated children.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.payment

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.setDebouncedClickListener
import com.daldadex.iti.core.extensions.setHeadingAccessibility
import com.daldadex.iti.core.extensions.setIconAccessibility
import com.daldadex.iti.features.creditcard.R

class AdvancePaymentInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * Each lookup runs on first access and is then cached, so these properties must not be read
     * before the layout is inflated in init.
     */
    private val iconAdvancePaymentCloseButton by lazy { findViewById<TextViewIcon>(R.id.iconAdvancePaymentCloseButton) }
    private val tvAdvancePaymentTitle by lazy { findViewById<TextView>(R.id.tvAdvancePaymentTitle) }
    private val btAdvancePaymentContinue by lazy { findViewById<Button>(R.id.btAdvancePaymentContinue) }

    init {
        inflate(context, R.layout.view_advance_payment_info, this)
        setupAccessibility()
    }

    private fun setupAccessibility() {
        tvAdvancePaymentTitle.setHeadingAccessibility()
        iconAdvancePaymentCloseButton.setIconAccessibility()
    }

    fun setOnCloseClick(action: () -> Unit) {
        iconAdvancePaymentCloseButton.setDebouncedClickListener { action.invoke() }
    }

    fun setOnContinueClick(action: () -> Unit) {
        btAdvancePaymentContinue.setDebouncedClickListener { action.invoke() }
    }
}
