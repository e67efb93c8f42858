/*
 * Shows a card with a title, a currency value and an expiry message taken from a Model, and
 * exposes two click hooks. The layout is inflated at construction, and the child views are looked
 * up lazily on first use. bindModel writes the texts first, then builds the container's
 * accessibility description from them and announces it. Each listener setter also sets a content
 * description and moves accessibility focus to its control, so the setter called last keeps focus.
 */
package br.com.daldadex.iti.feature.customviews.abandonedcart

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus

class LoanOriginationAbandonedCart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr) {

    /**
     * Inflation runs in init, before any lazy lookup below is first read, so findViewById can find
     * the children.
     */
    init {
        inflate(context, R.layout.loan_origination_abandoned_cart_view, this)
    }

    private val container by lazy { findViewById<LinearLayout>(R.id.container) }
    private val titleView by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val valueView by lazy { findViewById<TextView>(R.id.tvValue) }
    private val expiresInView by lazy { findViewById<TextView>(R.id.tvExpiresIn) }
    private val notInterestedLayout by lazy { findViewById<ConstraintLayout>(R.id.btnNotInterested) }
    private val reviewAndContinueButton by lazy { findViewById<Button>(R.id.btnReviewAndContinue) }

    /**
     * A null model leaves every view unchanged and announces nothing.
     */
    fun bindModel(model: Model?) {
        model?.let {
            titleView.text = it.title
            valueView.text = formatCurrency(it.value)
            expiresInView.text = getExpiresInText(it.expiresIn)
            updateContentDescription()
        }
    }

    /**
     * Reads back the text already on screen, so it must run after the views are filled; a title
     * "Loan" yields "Loan, " followed by the formatted value.
     */
    private fun updateContentDescription() {
        val title = titleView.text.toString()
        val value = valueView.text.toString()
        container.contentDescription = "$title, $value"
        container.announceAccessibility()
    }

    /**
     * 0 and 1 get their own strings; any other count, negatives included, is passed as the
     * template argument, so 5 fills the template with 5.
     */
    private fun getExpiresInText(expiresIn: Int) = when (expiresIn) {
        0 -> getString(R.string.loan_origination_expire_today)
        1 -> getString(R.string.loan_origination_expire_in_1_day)
        else -> getString(R.string.loan_origination_expire_in_days, expiresIn)
    }

    fun setOnNotInterestedClickListener(action: () -> Unit) {
        notInterestedLayout.apply {
            setOnClickListener { action() }
            contentDescription = getString(R.string.loan_origination_not_interest)
            setAccessibilityFocus()
        }
    }

    fun setOnReviewAndContinueClickListener(action: () -> Unit) {
        reviewAndContinueButton.apply {
            setOnClickListener { action() }
            contentDescription = getString(R.string.loan_origination_review_and_continue)
            setAccessibilityFocus()
        }
    }

    /**
     * The defaults give an empty title, a zero value and expiry 0, which shows the expire-today
     * text.
     */
    data class Model(
        val title: String = "",
        val value: Double = 0.0,
        val expiresIn: Int = 0
    )
}
