/*
 * Inflates a panel with a close icon and two actions into this ConstraintLayout, then sets
 * accessibility roles once inflation has created the views. Callers wire three independent lambdas
 * for closing, continuing and changing the value, and each is attached through
 * setDebouncedOnClickListener.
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

class OverduePaymentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
): ConstraintLayout(context, attrs, defStyleAttrs) {

    private val closeButton: TextViewIcon by lazy { findViewById(R.id.iconOverduePaymentCloseButton) }
    private val title: TextView by lazy { findViewById(R.id.tvOverduePaymentTitle) }
    private val continueButton: Button by lazy { findViewById(R.id.btOverduePaymentContinue) }
    /**
     * This is read as a plain TextView despite its bt id prefix, and setupAccessibility gives it a
     * button role, as it does the close icon.
     */
    private val changeValueButton: TextView by lazy { findViewById(R.id.btOverduePaymentChangeValue) }

    init {
        inflate(context, R.layout.view_overdue_payment_info, this)

        setupAccessibility()
    }

    /**
     * Only the title, the close icon and the change-value text get roles here; continueButton is
     * not passed to isButton.
     */
    private fun setupAccessibility() {
        title.isHeading()
        closeButton.isButton()
        changeValueButton.isButton()
    }

    fun setOnCloseClick(action: () -> Unit) {
        closeButton.setDebouncedOnClickListener { action() }
    }

    fun setOnContinueClick(action: () -> Unit) {
        continueButton.setDebouncedOnClickListener { action() }
    }

    fun setOnChangeValueClick(action: () -> Unit) {
        changeValueButton.setDebouncedOnClickListener { action() }
    }
}
