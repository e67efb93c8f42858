/*
 * A card view that shows a loan summary table of amounts, taxes, interest, totals and rate rows.
 * Building the card inflates its layout into the card. Each child view is then looked up by id on
 * first use, which relies on the inflation in init having already run. The companion holds the
 * three dispatch functions that the click listener classes call, and each one runs the given
 * action at once on the caller's thread. Model is a parcelable holder for the table's values and
 * display flags.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.features.loan.R
import kotlinx.parcelize.Parcelize

class ItiSummaryCardTableValues @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the inflated children directly to the card. This must
        // happen before any lazy lookup below runs, because a lazy that resolved before inflation
        // would cache a missing view for good.
        inflate(context, R.layout.view_summary_table_card_values, this)
    }

    /**
     * Each view property resolves once with findViewById on first access and is cached after that.
     * A child that is later removed or replaced would not be looked up again.
     */
    private val cardTableValuesTitle by lazy {
        findViewById<TextView>(R.id.cardTableValuesTitle)

    }

    private val cardTableValuesAmountContraint by lazy {
        findViewById<ConstraintLayout>(R.id.cardTableValuesAmountContraint)
    }
    private val cardTableValuesAmountChoosedTitle by lazy {
        findViewById<TextView>(R.id.cardTableValuesAmountChoosedTitle)
    }
    private val cardTableValuesTaxContraint by lazy {
        findViewById<ConstraintLayout>(R.id.cardTableValuesTaxContraint)
    }
    private val textView6 by lazy {
        findViewById<TextView>(R.id.textView6)
    }
    private val cardTableValuesInterestContraint by lazy {
        findViewById<ConstraintLayout>(R.id.cardTableValuesInterestContraint)
    }
    private val textView11 by lazy {
        findViewById<TextView>(R.id.textView11)
    }
    private val cardTableValuesTotalToPayConstraint by lazy {
        findViewById<ConstraintLayout>(R.id.cardTableValuesTotalToPayConstraint)
    }
    private val cardTableValuesFinancedValueContraint by lazy {
        findViewById<ConstraintLayout>(R.id.cardTableValuesFinancedValueContraint)
    }
    private val cardTableValuesAmountChoosedValue by lazy {
        findViewById<TextView>(R.id.cardTableValuesAmountChoosedValue)
    }
    private val cardTableValuesAmountChoosedPercentage by lazy {
        findViewById<TextView>(R.id.cardTableValuesAmountChoosedPercentage)
    }
    private val tvTaxHelp by lazy {
        findViewById<TextView>(R.id.tvTaxHelp)
    }
    private val tvTaxValue by lazy {
        findViewById<TextView>(R.id.tvTaxValue)
    }
    private val tvTaxPercentage by lazy {
        findViewById<TextView>(R.id.tvTaxPercentage)
    }
    private val tvFinancedValue by lazy {
        findViewById<TextView>(R.id.tvFinancedValue)
    }
    private val tvFinancedPercentage by lazy {
        findViewById<TextView>(R.id.tvFinancedPercentage)
    }
    private val tvInterestHelp by lazy {
        findViewById<TextView>(R.id.tvInterestHelp)
    }
    private val tvInterestValue by lazy {
        findViewById<TextView>(R.id.tvInterestValue)
    }
    private val tvInterestPercentage by lazy {
        findViewById<TextView>(R.id.tvInterestPercentage)
    }
    private val tvTotalToPay by lazy {
        findViewById<TextView>(R.id.tvTotalToPay)
    }
    private val tvTotalToPayPercentage by lazy {
        findViewById<TextView>(R.id.tvTotalToPayPercentage)
    }
    private val tvTaxTitle by lazy {
        findViewById<TextView>(R.id.tvTaxTitle)
    }
    private val containerCet by lazy {
        findViewById<ConstraintLayout>(R.id.containerCet)
    }
    private val tvCetTitle by lazy {
        findViewById<TextView>(R.id.tvCetTitle)
    }
    private val tvCetSubtitle by lazy {
        findViewById<TextView>(R.id.tvCetSubtitle)
    }
    private val tvTaxProposal by lazy {
        findViewById<TextView>(R.id.tvTaxProposal)
    }

    private val cardTableValuesTaxTACContraint by lazy {
        findViewById<ConstraintLayout>(R.id.cardTableValuesTaxTACContraint)
    }
    private val tvTaxTACProposal by lazy {
        findViewById<TextView>(R.id.tvTaxTACProposal)
    }

    private val tvTaxTACHelp by lazy {
        findViewById<TextView>(R.id.tvTaxTACHelp)
    }
    private val tvTaxTACValue by lazy {
        findViewById<TextView>(R.id.tvTaxTACValue)
    }
    private val tvTaxTACPercentage by lazy {
        findViewById<TextView>(R.id.tvTaxTACPercentage)
    }

    /**
     * Public, mutable map from Int keys to views, starting empty; any caller can add, replace or
     * read entries.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * These functions are static-style entry points shared by every card instance. The listeners
     * reach them without holding a reference to a card.
     */
    companion object {
        fun dispatchFirstClick(function: () -> Unit, view: View?) {
            invokeFirstAction(function, view)
        }

        fun dispatchSecondClick(function: () -> Unit, view: View?) {
            invokeSecondAction(function, view)
        }

        private fun invokeSecondAction(
            action: () -> Unit,
            view: View?
        ) {
            // The action runs synchronously on the calling thread, and any exception it throws
            // passes up to the listener's onClick.
            action()
        }

        private fun invokeThirdAction(
            action: () -> Unit,
            view: View?
        ) {
            action()
        }

        fun dispatchThirdClick(function: () -> Unit, view: View?) {
            invokeThirdAction(function, view)
        }

        private fun invokeFirstAction(
            action: () -> Unit,
            view: View?
        ) {
            action()
        }
    }


    /**
     * Parcelable snapshot of one summary table, suited to passing through a Bundle or saved state.
     * The display flags are nullable Booleans, so null is a third state separate from false. The
     * TAC value and TAC percentage may be null, while every other amount is a non-null Double.
     */
    @Parcelize
    data class Model(
        private val valueChoosed: Double,
        private val valueChoosedPercentage: Double,
        private val valueTax: Double,
        private val valueTaxPercentage: Double,
        private val valueFinancedValue: Double,
        private val valueFinancedPercentage: Double,
        private val valueInterestValue: Double,
        private val valueInterestPercentage: Double,
        private val valueTotalToPay: Double,
        private val valueTotalToPayPercentage: Double,
        private val valueTaxMonthly: Double,
        private val valueTaxYearly: Double,
        private val showPercentages: Boolean?,
        private val showHelpBottomsheets: Boolean?,
        private val valueTaxMonthlyCet: Double,
        private val valueTaxYearlyCet: Double,
        private val showTaxIOF: Boolean?,
        private val showTaxTAC: Boolean?,
        private val valueTaxTAC: Double?,
        private val valueTaxTACPercentage: Double?
    ) : Parcelable

}
