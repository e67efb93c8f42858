/*
 * Custom ConstraintLayout that inflates the fee layout into itself and shows two fee strings, one
 * for the iti credit card and one for other cards. Construction inflates the layout with
 * attachToRoot true. Child views are looked up lazily on first use, after that inflation.
 * setFeeValues fills both text views and sets each group's content description to its label
 * followed by the fee.
 */
package com.daldadex.iti.flows.limits.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.daldadex.iti.core.extensions.getStringRes
import com.daldadex.iti.limits.R

class LimitsFeeCreditCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val groupCreditCardIti by lazy { findViewById<Group>(R.id.groupCreditCardIti) }
    private val groupOtherCards by lazy { findViewById<Group>(R.id.groupOtherCards) }
    private val tvFeeCreditCardIti by lazy { findViewById<TextView>(R.id.tvCreditCardItiValue) }
    private val tvFeeOtherCards by lazy { findViewById<TextView>(R.id.tvOtherCardsValue) }

    init {
        LayoutInflater.from(context)
            .inflate(
                R.layout.view_limits_fee_payment_layout,
                this,
                true
            )
    }

    /**
     * Each fee is appended straight after its label with no separator, so any spacing must come
     * from the string resource or the fee text.
     */
    fun setFeeValues(feeCreditCardIti: String, feeOtherCards: String) {
        tvFeeCreditCardIti.text = feeCreditCardIti
        tvFeeOtherCards.text = feeOtherCards
        groupCreditCardIti.contentDescription = "${getStringRes(R.string.limits_credit_card_iti)}$feeCreditCardIti"
        groupOtherCards.contentDescription = "${getStringRes(R.string.limits_other_cards)}$feeOtherCards"
    }
}
