/*
 * Inflates its own layout and fills three limit rows from one TransactionLimitData. bindLimits
 * sends each row's used amount, its cap and the shared availablePurchaseLimit through
 * setTextAttributes, which shows either a bold-prefixed limit text or a limit-exceeded message.
 * The hide methods switch off a row's separator, label and value. Every lookup targets children
 * inflated in init, so bindLimits and the hide calls can run in any order.
 */
package com.daldadex.iti.flows.limits.details

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.formatValue
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.counter.TransactionLimitData
import com.daldadex.iti.limits.R

class DetailsLimitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // Attaching to this (attachToRoot true) makes the inflated children direct descendants, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_deitails_limits, this, true)
    }

    fun bindLimits(dataLimit: TransactionLimitData) {
        findViewById<TextView>(R.id.tvLimitsTransfer)
            .applyAccessibility(true)

        val itiValue = findViewById<TextView>(R.id.itiBalanceValue)
        // This row takes maxPurchasePeerDay as its cap, while the two card rows take their
        // available card limits. All three rows share availablePurchaseLimit.
        itiValue.setTextAttributes(
            dataLimit.usedPurchaseLimit,
            dataLimit.maxPurchasePeerDay,
            dataLimit.availablePurchaseLimit
        )

        val itauValue = findViewById<TextView>(R.id.tvItauCardsValue)
        itauValue.setTextAttributes(
            dataLimit.amountItauCardUse,
            dataLimit.availableItauCardLimit,
            dataLimit.availablePurchaseLimit
        )

        val otherValue = findViewById<TextView>(R.id.tvOtherBankCardsValue)
        otherValue.setTextAttributes(
            dataLimit.amountOtherCardsUse,
            dataLimit.availableOtherCardsLimit,
            dataLimit.availablePurchaseLimit
        )
    }

    private fun TextView.setTextAttributes(
        amountUse: Double,
        maxLimit: Double,
        available: Double
    ) {
        when {
            // The limit text shows only when usage differs from the cap and some purchase limit
            // remains, with both checks using exact Double equality. For example, used 100.0, cap
            // 500.0 and available 0.0 falls to the exceeded message, so a zero shared availability
            // marks every row as exceeded.
            maxLimit != amountUse && available != 0.0 -> {
                setLimitText(amountUse, maxLimit)
            }
            else -> showLimitExceeded()
        }
    }

    private fun TextView.setLimitText(
        amountUse: Double,
        maxLimit: Double
    ) {
        val text = String.format(
            this.context.getString(R.string.value_transfer_limits),
            formatValue(amountUse),
            formatValue(maxLimit)
        )
        val spannable = SpannableString(text)
        // Bold span covers the used amount at the start of the text
        val end = amountUse.toString().length + 4

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        setTextColor(getColorCompat(this.context, R.color.grey_dark_cc_2A2A2A))
        this.text = spannable
    }

    private fun TextView.showLimitExceeded() {
        text = this.context.getString(R.string.limit_exceeded)
        setTextColor(getColorCompat(this.context, R.color.black_dark_2A2A2A))
        // setLimitText changes only text and color. A view that once showed this state keeps the
        // bold typeface, end alignment and left gravity after a later rebind.
        setTypeface(null, Typeface.BOLD)
        textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        gravity = Gravity.LEFT
    }

    fun hideItauCardsRow() {
        findViewById<View>(R.id.viewSeparatorItauCard).setVisible(false)
        findViewById<TextView>(R.id.tvItauCardsLabel).setVisible(false)
        findViewById<TextView>(R.id.tvItauCardsValue).setVisible(false)
    }

    fun hideOtherCardsRow() {
        findViewById<View>(R.id.viewSeparatorOthersCard).setVisible(false)
        findViewById<TextView>(R.id.tvOtherBankCardsLabel).setVisible(false)
        findViewById<TextView>(R.id.tvOtherBankCardsValue).setVisible(false)
    }
}
