/*
 * Builds a receipt card that shows the status of a charge. Inflating the layout inserts the child
 * views, which lazy properties then look up by id. Callers pick one of five card types with
 * setCardType, which sets the headline labels and chooses between a plain value block and a fee
 * summary. The other setters then fill in values, an optional message and an optional button. The
 * setters share no state besides the views, and each call changes only the views it touches.
 */
package br.com.daldadex.iti.sdk.customviews.receipt

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.extensions.setTextStyle
import br.com.daldadex.iti.sdk.customviews.timeline.summary.TimelineSummaryView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import kotlinx.android.synthetic.main.view_charge_status_card.view.viewMessage
import kotlinx.android.synthetic.main.view_charge_status_card.view.viewSecondaryInfo

class ChargeStatusCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Selects which labels and blocks setCardType writes. SENT and SPLIT share a headline but
     * differ in the secondary label and in the secondary value's styling.
     */
    enum class CardType {
        SENT,
        PAID,
        PAID_WITH_FEE,
        REFUSED,
        SPLIT
    }

    /**
     * Each view is looked up on first access, which must come after the layout is inflated in
     * init, or findViewById would find no child.
     */
    private val tvPrimaryType: TextView by lazy { findViewById(R.id.tvPrimaryType) }
    private val tvPrimaryValue: TextView by lazy { findViewById(R.id.tvPrimaryValue) }
    private val tvSecondaryText: TextView by lazy { findViewById(R.id.tvSecondaryText) }
    private val tvSecondaryValue: TextView by lazy { findViewById(R.id.tvSecondaryValue) }
    private val tvDescriptionMessage: TextView by lazy { findViewById(R.id.tvDescriptionMessage) }
    private val vPaymentWithFeeSummary: TimelineSummaryView by lazy { findViewById(R.id.vPaymentSummary) }
    private val vPaymentWithoutFee: LinearLayout by lazy { findViewById(R.id.llCardStatusInfo) }
    private val btChargeCard: Button by lazy { findViewById(R.id.btChargeCard) }

    init {
        // Inflation must come before setupAccessibility, because that call reads btChargeCard and
        // its lazy lookup would otherwise run against an empty container.
        LayoutInflater.from(context).inflate(R.layout.view_charge_status_card, this, true)
        setupAccessibility()
    }

    private fun setupAccessibility() {
        btChargeCard.configureAccessibility()
    }

    /**
     * Setting the text also makes the message container visible; no method here hides it again.
     */
    fun setDescriptionMessage(message: String) {
        tvDescriptionMessage.text = message
        viewMessage.setVisible(true)
    }

    /**
     * No branch resets views changed by an earlier call, so calling SENT and then PAID leaves the
     * secondary info visible.
     */
    fun setCardType(type: CardType) {
        when (type) {
            CardType.SENT -> {
                tvPrimaryType.text = context.getText(R.string.you_charged)
                tvSecondaryText.text = context.getText(R.string.status)
                viewSecondaryInfo.setVisible(true)
            }
            CardType.PAID -> {
                tvPrimaryType.text = context.getText(R.string.you_paid)
                vPaymentWithoutFee.show()
                vPaymentWithFeeSummary.hide()
            }
            CardType.PAID_WITH_FEE -> {
                // With a fee, the headline goes into the summary's total title instead of
                // tvPrimaryType.
                vPaymentWithFeeSummary.setTotalTitleText(R.string.you_paid)
                vPaymentWithoutFee.hide()
                vPaymentWithFeeSummary.show()
            }
            CardType.REFUSED -> {
                // REFUSED changes only the headline and leaves every visibility as it was.
                tvPrimaryType.text = context.getText(R.string.you_refused)
            }
            CardType.SPLIT -> {
                tvPrimaryType.text = context.getText(R.string.you_charged)
                tvSecondaryText.text = context.getText(R.string.total)

                // Bold font, size and color are applied only for SPLIT, so the total is styled
                // differently from the other types.
                tvSecondaryValue.setTextStyle(
                    context,
                    R.font.itau_text_bold,
                    R.dimen.fontSize_14,
                    R.color.grey_dark_cc_2A2A2A
                )

                viewSecondaryInfo.setVisible(true)
            }
        }
    }

    fun setPrimaryValue(
        value: String,
        isScratchedValue: Boolean = false,
        accessibilityText: String? = null,
        colorRes: Int? = null
    ) {
        // A struck-through value keeps the same characters and only gains a span. A null
        // accessibilityText or colorRes leaves the current description or color unchanged.
        tvPrimaryValue.apply {
            text = if (isScratchedValue) {
                value.applyStrikethrough()
            } else {
                value
            }
            accessibilityText?.let { contentDescription = it }
            colorRes?.let { setTextColor(it) }
        }
    }

    private fun String.applyStrikethrough(): CharSequence {
        val spannableString = SpannableString(this)
        // The span covers the whole string, for example 0 to 8 for "R$ 10,00". The inclusive flags
        // extend it to text later inserted at either edge.
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    fun setSecondaryValue(value: String, colorRes: Int? = null, accessibilityText: String? = null) {
        tvSecondaryValue.apply {
            text = value
            colorRes?.let { setTextColor(it) }
            accessibilityText?.let { contentDescription = it }
        }
    }

    fun setFeeSummaryValues(amount: Double?, feeValue: Double?, totalAmount: Double?) {
        vPaymentWithFeeSummary.apply {
            showTransferValue(amount)
            showFeeValue(feeValue)
            showFinalValue(totalAmount)
        }
    }

    fun setButton(label: String, action: () -> Unit) {
        // Each call shows the button, sets its label and hands the action to
        // setDebouncedClickListener.
        btChargeCard.apply {
            setVisible(true)
            text = label
            setDebouncedClickListener { action() }
        }
    }

}
