/*
 * Inflates a layout into this ConstraintLayout, then gives the title a heading role and the close
 * icon a button role. Callers register separate lambdas for the close icon and for the
 * change-value button, and each lambda is attached through setDebouncedOnClickListener.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.payment

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.isButton
import com.daldadex.iti.core.extensions.isHeading
import com.daldadex.iti.core.extensions.setDebouncedOnClickListener
import com.daldadex.iti.features.creditcard.R

class OverPaymentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
): ConstraintLayout(context, attrs, defStyleAttrs) {

    private val closeButton: TextViewIcon by lazy { findViewById(R.id.iconOverPaymentCloseButton) }
    private val title: TextView by lazy { findViewById(R.id.tvOverPaymentTitle) }
    /**
     * Like the other fields, this is looked up in the inflated layout on first access, and lazy
     * keeps that result afterwards.
     */
    private val changeValueButton: Button by lazy { findViewById(R.id.btOverPaymentChangeValue) }

    init {
        // Inflating first lets the lazy view lookups in setupAccessibility find their targets.
        inflate(context, R.layout.view_over_payment_info, this)

        setupAccessibility()
    }

    private fun setupAccessibility() {
        title.isHeading()
        closeButton.isButton()
    }

    fun setOnCloseClick(action: () -> Unit) {
        closeButton.setDebouncedOnClickListener { action() }
    }

    fun setOnButtonClick(action: () -> Unit) {
        changeValueButton.setDebouncedOnClickListener { action() }
    }
}
