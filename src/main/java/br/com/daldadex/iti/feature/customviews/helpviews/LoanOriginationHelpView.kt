/*
 * Shows a help panel with a title, a close icon, and FAQ and chat cards. It inflates its layout
 * into itself, then marks the title as a heading and the close icon as a button. Callers supply
 * actions through the three setters, and each setter wraps its action in a debounced click
 * listener from LoanOriginationViewUtils.
 */
package br.com.daldadex.iti.feature.customviews.helpviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.utils.LoanOriginationViewUtils
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import com.elrerix.ititextviewicon.ItiTextViewIcon

class LoanOriginationHelpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {
    /**
     * These lazy lookups resolve on first use, which comes after init has inflated the layout.
     */
    private val helpTitleView: TextView by lazy { findViewById(R.id.loanTvHelpTitle) }
    private val closeIcon: ItiTextViewIcon by lazy { findViewById(R.id.loanIconHelpClose) }
    private val faqCard: LoanOriginationInfoHelpCardView by lazy { findViewById(R.id.loanCardHelpFaq) }
    private val chatCard: LoanOriginationInfoHelpCardView by lazy { findViewById(R.id.loanCardHelpChat) }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(
            R.layout.loan_origination_help_loan_view, this, true
        )
        // Runs after inflation because it reaches the lazy views.
        initAccessibility()
    }

    private fun initAccessibility() {
        helpTitleView.setAccessibilityHeading()
        closeIcon.setAccessibilityButton()
    }

    fun setOnCloseClick(action: () -> Unit) {
        // The with block brings the debounce extension into scope, and the action runs only when
        // the debounced listener fires.
        with(LoanOriginationViewUtils) { closeIcon.setOnClickListenerWithDebounce { action() } }
    }

    fun setOnFaqClick(action: () -> Unit) {
        with(LoanOriginationViewUtils) { faqCard.setOnClickListenerWithDebounce { action() } }
    }

    fun setOnChatClick(action: () -> Unit) {
        with(LoanOriginationViewUtils) { chatCard.setOnClickListenerWithDebounce { action() } }
    }

}
