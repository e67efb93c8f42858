/*
 * Inflates a layout into this ConstraintLayout and marks its title as a heading and its close icon
 * as a button through shared extensions. Close taps are forwarded to whatever action
 * setOnCloseClick receives.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.payment

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.isButton
import com.daldadex.iti.core.extensions.isHeading
import com.daldadex.iti.core.extensions.setDebouncedOnClickListener
import com.daldadex.iti.features.creditcard.R

class MinimumPaymentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
): ConstraintLayout(context, attrs, defStyleAttrs) {

    private val closeButton: TextViewIcon by lazy { findViewById(R.id.iconMinimumPaymentCloseButton) }
    private val title: TextView by lazy { findViewById(R.id.tvMinimumPaymentTitle) }

    init {
        // This must run before setupAccessibility, because the lazy fields call findViewById on
        // first use and the children exist only after this inflate attaches them.
        inflate(context, R.layout.view_minimum_payment_info, this)

        setupAccessibility()
    }

    private fun setupAccessibility() {
        title.isHeading()
        closeButton.isButton()
    }

    fun setOnCloseClick(action: () -> Unit) {
        closeButton.setDebouncedOnClickListener { action() }
    }
}
