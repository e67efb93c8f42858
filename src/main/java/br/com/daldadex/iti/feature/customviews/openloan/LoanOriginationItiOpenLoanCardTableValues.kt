/*
 * Renders a card that shows an open loan's amount, installments, first payment date, monthly
 * interest and total to pay, and gives each row a spoken description. `bind` is the entry point:
 * it writes the formatted values into the text views, then builds accessibility descriptions from
 * those texts, then picks which rows are visible from the proposal action. The first-payment
 * date's output pattern is built at run time by the companion's `decodeString`. That helper keeps
 * its loop state in the shared `DecodeState4` object under that object's lock. Callers attach the
 * new-simulation click handler separately through `setOnNewSimulationClickListener`.
 */
package br.com.daldadex.iti.feature.customviews.openloan

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.domain.model.openloan.ActionProposalEnum
import br.com.daldadex.iti.feature.extensions.formatPercentage
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatAmount
import br.com.daldadex.iti.sdk.itiktxcore.extensions.viewString
import crypto.DecodeState4
import java.text.NumberFormat
import java.util.Locale

internal class LoanOriginationItiOpenLoanCardTableValues @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        // The layout is inflated into this card before any lazy lookup below can run, so each
        // lookup finds its view among this card's children.
        inflate(context, R.layout.loan_origination_view_card_contract_openloan, this)
    }

    /**
     * Each view reference is resolved once, on first access, and reused after that.
     */
    private val loanValueConstraint by lazy { findViewById<ConstraintLayout>(R.id.loanValueConstraint) }
    private val cardLoanValueTitle by lazy { findViewById<TextView>(R.id.cardLoanValueTitle) }
    private val loanValue by lazy { findViewById<TextView>(R.id.loanValue) }

    private val installmentConstraint by lazy { findViewById<ConstraintLayout>(R.id.installmentConstraint) }
    private val tvInstallment by lazy { findViewById<TextView>(R.id.tvInstallment) }
    private val tvInstallmentValue by lazy { findViewById<TextView>(R.id.tvInstallmentValue) }

    private val firstPaymentConstraint by lazy { findViewById<ConstraintLayout>(R.id.firstPaymentConstraint) }
    private val tvFirstPayment by lazy { findViewById<TextView>(R.id.tvFirstPayment) }
    private val tvFirstPaymentValue by lazy { findViewById<TextView>(R.id.tvFirstPaymentValue) }

    private val interestConstraint by lazy { findViewById<ConstraintLayout>(R.id.interestConstraint) }
    private val tvInterest by lazy { findViewById<TextView>(R.id.tvInterest) }
    private val tvInterestValue by lazy { findViewById<TextView>(R.id.tvInterestValue) }

    private val totalToPayConstraint by lazy { findViewById<ConstraintLayout>(R.id.totalToPayConstraint) }
    private val tvTotalToPay by lazy { findViewById<TextView>(R.id.tvTotalToPay) }
    private val tvTotalToPayValue by lazy { findViewById<TextView>(R.id.tvTotalToPayValue) }
    private val warningCreditAnalysisConstraint by lazy { findViewById<ConstraintLayout>(R.id.warningCreditAnalysisConstraint) }
    private val newSimulationConstraint by lazy { findViewById<ConstraintLayout>(R.id.newSimulationConstraint) }
    private val divider2 by lazy { findViewById<View>(R.id.divider2) }


    /**
     * The descriptions read text that `bind` has already set, so this must run after those
     * assignments. The installment and interest rows use dedicated accessibility strings instead
     * of the shown text.
     */
    private fun updateAccessibility(model: Model) {
        loanValueConstraint.contentDescription = cardLoanValueTitle.text.toString() + ": " + loanValue.text.toString()
        installmentConstraint.contentDescription =
            tvInstallment.text.toString() + ": " + viewString(
                R.string.loan_origination_text_acessibility_title_parcels,
                model.valueQtdInstallment,
                formatAmount(model.valueInstallment)
            )
        firstPaymentConstraint.contentDescription = tvFirstPayment.text.toString() + ": " + tvFirstPaymentValue.text.toString()
        interestConstraint.contentDescription = tvInterest.text.toString() + ": " + viewString(
            R.string.loan_origination_loan_interest_accessibility,
            NumberFormat.getNumberInstance(Locale("", "")).format(model.valueInterest)
        )
        totalToPayConstraint.contentDescription = tvTotalToPay.text.toString() + ": " + tvTotalToPayValue.text.toString()
        warningCreditAnalysisConstraint.contentDescription = viewString(R.string.loan_origination_loan_credit_analysis)
    }

    /**
     * A null model leaves every view as it was.
     */
    fun bind(model: Model?) {
        model?.run {
            loanValue.text = formatAmount(valueLoan)
            tvInstallmentValue.text =
                viewString(
                    R.string.loan_origination_openloan_installment_value,
                    valueQtdInstallment,
                    formatAmount(valueInstallment)
                )
            // The stored date is passed with the pattern "yyyy-MM-dd" and a second pattern that
            // `decodeString` builds from the arguments below.
            tvFirstPaymentValue.text = formatDate(
                valueDateFirstPayment,
                "yyyy-MM-dd",
                decodeString(
                    9 - Process.getGidForName(""),
                    (ViewConfiguration.getTouchSlop() shr 8) + 204,
                    true,
                    charArrayOf(),
                    Color.argb(0, 0, 0, 0) + 5
                ).intern()
            )
            tvInterestValue.text = formatMonthlyInterest(valueInterest)
            tvTotalToPayValue.text = formatAmount(valueTotalToPay)
            // Accessibility is updated only after all texts above are set, because it copies
            // several of them.
            updateAccessibility(model)
            applyActionVisibility(model)
        }
    }

    private fun formatMonthlyInterest(value: Double) = viewString(R.string.loan_origination_loan_interest_month, formatPercentage(value))

    /**
     * Only the loan amount row is never touched here, so it stays visible in every state.
     */
    private fun applyActionVisibility(model: Model) {
        when (model.action) {
            ActionProposalEnum.VIEW_PROPOSAL -> {
                installmentConstraint.visibility = View.VISIBLE
                firstPaymentConstraint.visibility = View.VISIBLE
                interestConstraint.visibility = View.VISIBLE
                divider2.visibility = View.VISIBLE
                totalToPayConstraint.visibility = View.VISIBLE
                warningCreditAnalysisConstraint.visibility = View.VISIBLE
                // This VISIBLE is a default; the condition below decides the final state.
                newSimulationConstraint.visibility = View.VISIBLE
                // For example, resimulation available with iCdc false shows the button, while iCdc
                // true hides it even when resimulation is available.
                if (model.resimulationAvailable && !model.iCdc) {
                    newSimulationConstraint.visibility = View.VISIBLE}
                else {newSimulationConstraint.visibility = View.GONE}
            }
            ActionProposalEnum.PROPOSAL_EXPIRED -> {
                installmentConstraint.visibility = View.GONE
                firstPaymentConstraint.visibility = View.GONE
                interestConstraint.visibility = View.GONE
                divider2.visibility = View.GONE
                totalToPayConstraint.visibility = View.GONE
                warningCreditAnalysisConstraint.visibility = View.GONE
                newSimulationConstraint.visibility = View.GONE
            }
            else -> Unit
        }
    }

    /**
     * Each call replaces any earlier listener on the new-simulation row. The description and
     * accessibility setup run right after the listener is attached.
     */
    fun setOnNewSimulationClickListener(action: () -> Unit) {
        newSimulationConstraint.setOnClickListener {
            action()
        }.also {
            newSimulationConstraint.contentDescription =
                newSimulationConstraint.viewString(R.string.loan_origination_loan_new_simulation)
            newSimulationConstraint.setAccessibility()
        }
    }

    data class Model(
        val valueLoan: Double,
        val valueQtdInstallment: Int,
        val valueInstallment: Double,
        val valueDateFirstPayment: String,
        val valueInterest: Double,
        val valueTotalToPay: Double,
        val action: ActionProposalEnum,
        val resimulationAvailable: Boolean,
        val iCdc: Boolean
    ) {
        /**
         * The text is built by plain concatenation of the properties in declaration order.
         */
        override fun toString(): String =
            "Model(valueLoan=" + valueLoan + ", valueQtdInstallment=" + valueQtdInstallment +
                ", valueInstallment=" + valueInstallment + ", valueDateFirstPayment=" + valueDateFirstPayment +
                ", valueInterest=" + valueInterest + ", valueTotalToPay=" + valueTotalToPay +
                ", action=" + action + ", resimulationAvailable=" + resimulationAvailable + "" + iCdc + ")"
    }

    private companion object {
        /**
         * This amount is subtracted from every shifted char, so the net shift per char is offset
         * minus 111.
         */
        private val charOffset = 111

        // Rebuilds a string from shifted chars, optionally rotated and reversed
        private fun decodeString(length: Int, offset: Int, reverse: Boolean, chars: CharArray, rotation: Int): String {
            // `DecodeState4` holds the loop index, current char and shift as shared mutable state.
            // The lock keeps concurrent calls from overwriting each other's progress. `chars` must
            // hold at least `length` items.
            synchronized(DecodeState4.lock) {
                var result = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.currentChar = chars[DecodeState4.index]
                    // For example, 'a' (97) with offset 114 becomes 97 + 114 - 111 = 100, which is
                    // 'd'.
                    result[DecodeState4.index] = DecodeState4.currentChar + offset
                    result[DecodeState4.index] = result[DecodeState4.index] - charOffset
                    DecodeState4.index++
                }
                // Rotates left by `rotation`, which must not exceed `length`. For example, "abcde"
                // with rotation 2: the first copy moves "ab" to the end, and the second moves
                // "cde" to the front, giving "cdeab".
                if (rotation > 0) {
                    DecodeState4.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - DecodeState4.shift, DecodeState4.shift)
                    System.arraycopy(copy, DecodeState4.shift, result, 0, length - DecodeState4.shift)
                }
                // Reversal runs after rotation, so "cdeab" becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = result[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    result = reversed
                }
                return String(result)
            }
        }
    }
}
