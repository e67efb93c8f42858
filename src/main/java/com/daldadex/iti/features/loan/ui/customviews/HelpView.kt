/*
 * A ConstraintLayout that inflates the loan help layout into itself and forwards taps on a close
 * icon and two help cards to actions the caller supplies. Child views are found lazily by id, so
 * each lookup runs on first use, after init has inflated the layout. Init inflates first and then
 * marks the title as a heading and the close icon as a button for accessibility.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.applyButtonAccessibility
import com.daldadex.iti.core.extensions.applyHeadingAccessibility
import com.daldadex.iti.core.extensions.setOnSingleClickListener
import com.daldadex.iti.features.loan.R

class HelpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
): ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * Lazy lookups must not run before the inflate call in init, or the views would not yet exist.
     */
    private val helpTitleView: TextView
            by lazy { findViewById(R.id.loanTvHelpTitle) }
    private val closeIcon: TextViewIcon
            by lazy { findViewById(R.id.loanIconHelpClose) }
    private val faqCard: InfoHelpCardView
            by lazy { findViewById(R.id.loanCardHelpFaq) }
    private val chatCard: InfoHelpCardView
            by lazy { findViewById(R.id.loanCardHelpChat) }

    init {
        // attachToRoot is true, so the layout's views become children of this view.
        LayoutInflater.from(context).inflate(R.layout.view_help_loan, this, true)
        setupAccessibility()
    }

    private fun setupAccessibility() {
        helpTitleView.applyHeadingAccessibility()
        closeIcon.applyButtonAccessibility()
    }

    /**
     * The action is wrapped through setOnSingleClickListener and receives no reference to the
     * clicked view.
     */
    fun setOnCloseClick(action: () -> Unit) {
        closeIcon.setOnSingleClickListener { action.invoke() }
    }

    fun setOnFaqClick(action: () -> Unit) {
        faqCard.setOnSingleClickListener { action.invoke() }
    }

    fun setOnChatClick(action: () -> Unit) {
        chatCard.setOnSingleClickListener { action.invoke() }
    }
}
