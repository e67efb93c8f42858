/*
 * Shows a loan summary card that fills a table of values from a parcelable model and builds an
 * accessibility description for each row. Callers pass a Model to setModel, which writes formatted
 * amounts and percentages into lazily looked-up views, toggles the percentage, help and tax rows,
 * and then composes each row's content description. Because those descriptions read back the
 * views' current text, the text must be written before binding. The three click setters work apart
 * from setModel: they wire the help labels to caller actions and mark them as buttons for
 * accessibility.
 */
package br.com.daldadex.iti.feature.customviews.summary

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.extensions.formatPercentage
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsHeading

/**
 * Inflates its layout into itself at construction, so every view is found by id inside that
 * inflated tree. The JvmOverloads constructor lets the card be created from XML with attrs or from
 * code with only a context.
 */
class LoanOriginationItiSummaryCardTableValues @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Holds the values the card shows; every Double is raw and is formatted only when displayed.
     * Each nullable flag has three states: null means the matching setter leaves that part of the
     * card as it was, including any existing row description, while true or false forces it shown
     * or hidden. Defaults apply only when a caller omits an argument; the parcel path always
     * passes every argument explicitly.
     */
    class Model(
        val valueChoosed: Double,
        val valueChoosedPercentage: Double,
        val valueTax: Double,
        val valueTaxPercentage: Double,
        val valueFinancedValue: Double,
        val valueFinancedPercentage: Double,
        val valueInterestValue: Double,
        val valueInterestPercentage: Double,
        val valueTotalToPay: Double,
        val valueTotalToPayPercentage: Double,
        val valueTaxMonthly: Double,
        val valueTaxYearly: Double,
        val showPercentages: Boolean? = false,
        val showHelpBottomsheets: Boolean? = true,
        val valueTaxMonthlyCet: Double,
        val valueTaxYearlyCet: Double,
        val showTaxIOF: Boolean? = true,
        val showTaxTAC: Boolean? = false,
        val valueTaxTAC: Double? = 0.0,
        val valueTaxTACPercentage: Double? = 0.0
    ) : Parcelable {
        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        // Nullable values are written as a presence flag followed by the value
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order is the wire format: createFromParcel reads fields in exactly this
            // sequence. Adding, removing or reordering a field here needs the same change there,
            // or every later field is read shifted.
            out.writeDouble(valueChoosed)
            out.writeDouble(valueChoosedPercentage)
            out.writeDouble(valueTax)
            out.writeDouble(valueTaxPercentage)
            out.writeDouble(valueFinancedValue)
            out.writeDouble(valueFinancedPercentage)
            out.writeDouble(valueInterestValue)
            out.writeDouble(valueInterestPercentage)
            out.writeDouble(valueTotalToPay)
            out.writeDouble(valueTotalToPayPercentage)
            out.writeDouble(valueTaxMonthly)
            out.writeDouble(valueTaxYearly)
            // Example: false writes 1 then 0, true writes 1 then 1, and null writes a single 0
            // with no second int. That is why the reader does its second readInt only when the
            // first one is non-zero.
            if (showPercentages == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (showPercentages) 1 else 0)
            }
            if (showHelpBottomsheets == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (showHelpBottomsheets) 1 else 0)
            }
            out.writeDouble(valueTaxMonthlyCet)
            out.writeDouble(valueTaxYearlyCet)
            if (showTaxIOF == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (showTaxIOF) 1 else 0)
            }
            if (showTaxTAC == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (showTaxTAC) 1 else 0)
            }
            // The nullable doubles follow the same scheme, but the payload after the flag is a
            // double rather than an int.
            if (valueTaxTAC == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(valueTaxTAC)
            }
            if (valueTaxTACPercentage == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(valueTaxTACPercentage)
            }
        }

        class Creator : Parcelable.Creator<Model> {
            /**
             * Each flag pair is decoded this way: a first int of 0 gives null, otherwise the next
             * int decides true (non-zero) or false. For the two TAC doubles the next value is read
             * as a double.
             */
            override fun createFromParcel(parcel: Parcel): Model {
                // run makes the bare readDouble and readInt calls act on parcel. Kotlin evaluates
                // named arguments top to bottom as written, so this list must mirror the write
                // sequence line for line.
                return parcel.run {
                    Model(
                        valueChoosed = readDouble(),
                        valueChoosedPercentage = readDouble(),
                        valueTax = readDouble(),
                        valueTaxPercentage = readDouble(),
                        valueFinancedValue = readDouble(),
                        valueFinancedPercentage = readDouble(),
                        valueInterestValue = readDouble(),
                        valueInterestPercentage = readDouble(),
                        valueTotalToPay = readDouble(),
                        valueTotalToPayPercentage = readDouble(),
                        valueTaxMonthly = readDouble(),
                        valueTaxYearly = readDouble(),
                        showPercentages = if (readInt() == 0) null else readInt() != 0,
                        showHelpBottomsheets = if (readInt() == 0) null else readInt() != 0,
                        valueTaxMonthlyCet = readDouble(),
                        valueTaxYearlyCet = readDouble(),
                        showTaxIOF = if (readInt() == 0) null else readInt() != 0,
                        showTaxTAC = if (readInt() == 0) null else readInt() != 0,
                        valueTaxTAC = if (readInt() == 0) null else readDouble(),
                        valueTaxTACPercentage = if (readInt() == 0) null else readDouble()
                    )
                }
            }

            /**
             * Used when a typed array of Model is needed while unparcelling; every slot starts as
             * null.
             */
            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes this as a static CREATOR field, which is where Android's Parcel
             * looks for the creator of a Parcelable class.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Model> = Creator()
        }

        /**
         * Compares every field. The non-null doubles go through compareTo, so two NaN values count
         * as equal and 0.0 differs from -0.0, which stays consistent with the Double.hashCode
         * values used below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Model) return false

            if (valueChoosed.compareTo(other.valueChoosed) != 0) return false
            if (valueChoosedPercentage.compareTo(other.valueChoosedPercentage) != 0) return false
            if (valueTax.compareTo(other.valueTax) != 0) return false
            if (valueTaxPercentage.compareTo(other.valueTaxPercentage) != 0) return false
            if (valueFinancedValue.compareTo(other.valueFinancedValue) != 0) return false
            if (valueFinancedPercentage.compareTo(other.valueFinancedPercentage) != 0) return false
            if (valueInterestValue.compareTo(other.valueInterestValue) != 0) return false
            if (valueInterestPercentage.compareTo(other.valueInterestPercentage) != 0) return false
            if (valueTotalToPay.compareTo(other.valueTotalToPay) != 0) return false
            if (valueTotalToPayPercentage.compareTo(other.valueTotalToPayPercentage) != 0) return false
            if (valueTaxMonthly.compareTo(other.valueTaxMonthly) != 0) return false
            if (valueTaxYearly.compareTo(other.valueTaxYearly) != 0) return false
            // The nullable flags compare with !=, so null only equals null; a Model with a null
            // showPercentages does not equal one with false.
            if (showPercentages != other.showPercentages) return false
            if (showHelpBottomsheets != other.showHelpBottomsheets) return false
            if (valueTaxMonthlyCet.compareTo(other.valueTaxMonthlyCet) != 0) return false
            if (valueTaxYearlyCet.compareTo(other.valueTaxYearlyCet) != 0) return false
            if (showTaxIOF != other.showTaxIOF) return false

            if (showTaxTAC != other.showTaxTAC) return false
            if (valueTaxTAC != other.valueTaxTAC) return false
            if (valueTaxTACPercentage != other.valueTaxTACPercentage) return false
            return true
        }

        /**
         * Mixes the fields in the same order as equals, multiplying by 31 at each step. Null
         * fields contribute 0, so equal Models hash alike.
         */
        override fun hashCode(): Int {
            var result = valueChoosed.hashCode()
            result = 31 * result + valueChoosedPercentage.hashCode()
            result = 31 * result + valueTax.hashCode()
            result = 31 * result + valueTaxPercentage.hashCode()
            result = 31 * result + valueFinancedValue.hashCode()
            result = 31 * result + valueFinancedPercentage.hashCode()
            result = 31 * result + valueInterestValue.hashCode()
            result = 31 * result + valueInterestPercentage.hashCode()
            result = 31 * result + valueTotalToPay.hashCode()
            result = 31 * result + valueTotalToPayPercentage.hashCode()
            result = 31 * result + valueTaxMonthly.hashCode()
            result = 31 * result + valueTaxYearly.hashCode()
            result = 31 * result + (showPercentages?.hashCode() ?: 0)
            result = 31 * result + (showHelpBottomsheets?.hashCode() ?: 0)
            result = 31 * result + valueTaxMonthlyCet.hashCode()
            result = 31 * result + valueTaxYearlyCet.hashCode()
            result = 31 * result + (showTaxIOF?.hashCode() ?: 0)
            result = 31 * result + (showTaxTAC?.hashCode() ?: 0)
            result = 31 * result + (valueTaxTAC?.hashCode() ?: 0)
            result = 31 * result + (valueTaxTACPercentage?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists every field by name with its raw, unformatted value.
         */
        override fun toString(): String {
            return "Model(valueChoosed=$valueChoosed, valueChoosedPercentage=$valueChoosedPercentage, " +
                "valueTax=$valueTax, valueTaxPercentage=$valueTaxPercentage, " +
                "valueFinancedValue=$valueFinancedValue, valueFinancedPercentage=$valueFinancedPercentage, " +
                "valueInterestValue=$valueInterestValue, valueInterestPercentage=$valueInterestPercentage, " +
                "valueTotalToPay=$valueTotalToPay, valueTotalToPayPercentage=$valueTotalToPayPercentage, " +
                "valueTaxMonthly=$valueTaxMonthly, valueTaxYearly=$valueTaxYearly, " +
                "showPercentages=$showPercentages, showHelpBottomsheets=$showHelpBottomsheets, " +
                "valueTaxMonthlyCet=$valueTaxMonthlyCet, valueTaxYearlyCet=$valueTaxYearlyCet, " +
                "showTaxIOF=$showTaxIOF, showTaxTAC=$showTaxTAC, valueTaxTAC=$valueTaxTAC, " +
                "valueTaxTACPercentage=$valueTaxTACPercentage)"
        }
    }

    /**
     * Inflates into this card so the lazy lookups below find their views as children. Those lazy
     * properties are first read by later method calls, after this block has run.
     */
    init {
        inflate(context, R.layout.loan_origination_view_summary_table_card_values, this)
    }

    /**
     * Each view is looked up once on first use and cached, so later reads return the same
     * instance.
     */
    private val cardTableValuesTitle: TextView by lazy {
        findViewById<TextView>(R.id.cardTableValuesTitle)
    }

    private val cardTableValuesAmountContraint:
            ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.cardTableValuesAmountContraint)
    }

    private val cardTableValuesAmountChoosedTitle: TextView by lazy {
        findViewById<TextView>(R.id.cardTableValuesAmountChoosedTitle)
    }

    private val cardTableValuesTaxContraint:
            ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.cardTableValuesTaxContraint)
    }

    /**
     * Supplies the label text for the financed row's description.
     */
    private val textView6: TextView by lazy {
        findViewById<TextView>(R.id.textView6)
    }

    private val cardTableValuesInterestContraint:
            ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.cardTableValuesInterestContraint)
    }

    /**
     * Supplies the label text for the total-to-pay row's description.
     */
    private val textView11: TextView by lazy {
        findViewById<TextView>(R.id.textView11)
    }

    private val cardTableValuesTotalToPayConstraint:
            ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.cardTableValuesTotalToPayConstraint)
    }

    private val cardTableValuesFinancedValueContraint:
            ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.cardTableValuesFinancedValueContraint)
    }

    private val cardTableValuesAmountChoosedValue: TextView by lazy {
        findViewById<TextView>(R.id.cardTableValuesAmountChoosedValue)
    }

    private val cardTableValuesAmountChoosedPercentage: TextView by lazy {
        findViewById<TextView>(R.id.cardTableValuesAmountChoosedPercentage)
    }

    private val tvTaxHelp: TextView by lazy {
        findViewById<TextView>(R.id.tvTaxHelp)
    }

    private val tvTaxValue: TextView by lazy {
        findViewById<TextView>(R.id.tvTaxValue)
    }

    private val tvTaxPercentage: TextView by lazy {
        findViewById<TextView>(R.id.tvTaxPercentage)
    }

    private val tvFinancedValue: TextView by lazy {
        findViewById<TextView>(R.id.tvFinancedValue)
    }

    private val tvFinancedPercentage: TextView by lazy {
        findViewById<TextView>(R.id.tvFinancedPercentage)
    }

    private val tvInterestHelp: TextView by lazy {
        findViewById<TextView>(R.id.tvInterestHelp)
    }

    private val tvInterestValue: TextView by lazy {
        findViewById<TextView>(R.id.tvInterestValue)
    }

    private val tvInterestPercentage: TextView by lazy {
        findViewById<TextView>(R.id.tvInterestPercentage)
    }

    private val tvTotalToPay: TextView by lazy {
        findViewById<TextView>(R.id.tvTotalToPay)
    }

    private val tvTotalToPayPercentage: TextView by lazy {
        findViewById<TextView>(R.id.tvTotalToPayPercentage)
    }

    private val tvTaxTitle: TextView by lazy {
        findViewById<TextView>(R.id.tvTaxTitle)
    }

    /**
     * Its description combines the text of tvCetTitle and tvCetSubtitle; setOnMonthText fills that
     * subtitle.
     */
    private val containerCet: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.containerCet)
    }

    private val tvCetTitle: TextView by lazy {
        findViewById<TextView>(R.id.tvCetTitle)
    }

    private val tvCetSubtitle: TextView by lazy {
        findViewById<TextView>(R.id.tvCetSubtitle)
    }

    private val tvTaxProposal: TextView by lazy {
        findViewById<TextView>(R.id.tvTaxProposal)
    }

    /**
     * Row container for the TAC line. Its visibility follows showTaxTAC, and its description is
     * built from the TAC views below.
     */
    private val cardTableValuesTaxTACContraint: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.cardTableValuesTaxTACContraint)
    }

    private val tvTaxTACProposal: TextView by lazy {
        findViewById<TextView>(R.id.tvTaxTACProposal)
    }
    private val tvTaxTACHelp: TextView by lazy {
        findViewById<TextView>(R.id.tvTaxTACHelp)
    }
    private val tvTaxTACValue: TextView by lazy {
        findViewById<TextView>(R.id.tvTaxTACValue)
    }
    private val tvTaxTACPercentage: TextView by lazy {
        findViewById<TextView>(R.id.tvTaxTACPercentage)
    }

    /**
     * Rebuilds the accessibility descriptions from the text the views hold right now, so it must
     * run after setModel has written that text. Called earlier, it would describe stale or empty
     * values.
     */
    private fun bindModel(model: Model) {
        updateTitleAccessibility()
        updateAmountDescription(model.showPercentages)
        updateTaxDescription(model.showPercentages)
        updateTaxTacDescription(model.showPercentages)
        updateFinancedDescription(model.showPercentages)
        updateInterestDescription(model)
        updateTotalDescription()
        updateCetDescription()
    }

    /**
     * Fills a formatted string resource with the CET title and subtitle. The subtitle comes from
     * setOnMonthText, which setModel calls just before binding.
     */
    private fun updateCetDescription(){
        containerCet.contentDescription = getString(
            R.string.loan_origination_cet_container_acessibility,
            tvCetTitle.text.toString(),
            tvCetSubtitle.text.toString()
        )
    }

    /**
     * Marks the card title as a heading for screen readers each time a model is bound.
     */
    private fun updateTitleAccessibility() {
        cardTableValuesTitle.markAsHeading()
    }

    /**
     * Example: with title A, value B and percentage text C, true gives "A: B C" and false gives
     * "A: B". Null skips the assignment and leaves any earlier description in place.
     */
    private fun updateAmountDescription(showPercentages: Boolean?) {
        val title = cardTableValuesAmountChoosedTitle.text.toString()
        val value = cardTableValuesAmountChoosedValue.text.toString()
        showPercentages?.let { showPercentages ->
            if (showPercentages) {
                val percentage = cardTableValuesAmountChoosedPercentage.text.toString()
                cardTableValuesAmountContraint.contentDescription =
                    "$title: $value $percentage"
            } else {
                cardTableValuesAmountContraint.contentDescription =
                    "$title: $value"
            }
        }
    }

    /**
     * Same pattern as the amount row, with the title taken from tvTaxProposal. The description is
     * set even if setTaxVisible later hides the row.
     */
    private fun updateTaxDescription(showPercentages: Boolean?) {
        val title = tvTaxProposal.text.toString()
        val value = tvTaxValue.text.toString()
        showPercentages?.let { showPercentages ->
            if (showPercentages) {
                val percentage = tvTaxPercentage.text.toString()
                cardTableValuesTaxContraint.contentDescription =
                    "$title: $value $percentage"
            } else {
                cardTableValuesTaxContraint.contentDescription =
                    "$title: $value"
            }
        }
    }

    /**
     * Same pattern for the TAC row. If the model carried a null TAC amount, tvTaxTACValue keeps
     * its earlier text, and that earlier text is what gets described.
     */
    private fun updateTaxTacDescription(showPercentages: Boolean?) {
        val title = tvTaxTACProposal.text.toString()
        val value = tvTaxTACValue.text.toString()
        showPercentages?.let { showPercentages ->
            if (showPercentages) {
                val percentage = tvTaxTACPercentage.text.toString()
                cardTableValuesTaxTACContraint.contentDescription =
                    "$title: $value $percentage"
            } else {
                cardTableValuesTaxTACContraint.contentDescription =
                    "$title: $value"
            }
        }
    }

    /**
     * Same pattern for the financed row, with its label read from textView6.
     */
    private fun updateFinancedDescription(showPercentages: Boolean?) {
        val title = textView6.text.toString()
        val value = tvFinancedValue.text.toString()
        showPercentages?.let { showPercentages ->
            if (showPercentages) {
                val percentage = tvFinancedPercentage.text.toString()
                cardTableValuesFinancedValueContraint.contentDescription =
                    "$title: $value $percentage"
            } else {
                cardTableValuesFinancedValueContraint.contentDescription =
                    "$title: $value"
            }
        }
    }

    /**
     * Unlike the other rows, no label is read from a view. The description is a string resource
     * filled with the formatted monthly and yearly rates plus the interest amount text, so it
     * changes with each model.
     */
    private fun updateInterestDescription(model: Model) {
        val value = tvInterestValue.text.toString()
        cardTableValuesInterestContraint.contentDescription =
            getString(
                R.string.loan_origination_interest_on_month_on_year,
                formatPercentage(model.valueTaxMonthly),
                formatPercentage(model.valueTaxYearly),
                value
            )
    }

    /**
     * Always "title: value"; the total's percentage is left out whatever showPercentages holds.
     */
    private fun updateTotalDescription() {
        val title = textView11.text.toString()
        val value = tvTotalToPay.text.toString()
        cardTableValuesTotalToPayConstraint.contentDescription =
            "$title: $value"
    }

    /**
     * A null model is ignored and the card keeps its current content. Otherwise the texts are
     * written first, then the percentage and help toggles and the CET subtitle, then bindModel,
     * which reads those texts back. Moving bindModel above the text assignments or above
     * setOnMonthText would make the descriptions describe the previous model.
     */
    fun setModel(model: Model?) {
        model?.let {
            cardTableValuesAmountChoosedValue.text = it.valueChoosed.formatCurrency()
            cardTableValuesAmountChoosedPercentage.text =
                getPercentageText(formatPercentage(it.valueChoosedPercentage))

            // The tax and interest amounts go through the concat-plus resource, so these rows show
            // the formatted currency inside that resource's template rather than bare.
            tvTaxValue.text = getString(
                R.string.loan_origination_concat_plus,
                it.valueTax.formatCurrency()
            )

            tvTaxPercentage.text = getPercentageText(formatPercentage(it.valueTaxPercentage))

            tvFinancedValue.text = it.valueFinancedValue.formatCurrency()
            tvFinancedPercentage.text =
                getPercentageText(formatPercentage(it.valueFinancedPercentage))

            tvInterestValue.text = getString(
                R.string.loan_origination_concat_plus,
                it.valueInterestValue.formatCurrency()
            )

            tvInterestPercentage.text =
                getPercentageText(formatPercentage(it.valueInterestPercentage))

            tvTotalToPay.text = it.valueTotalToPay.formatCurrency()
            tvTotalToPayPercentage.text =
                getPercentageText(formatPercentage(it.valueTotalToPayPercentage))

            // This title uses the regular monthly and yearly rates, while setOnMonthText below
            // uses the CET rates.
            tvTaxTitle.text = getInterestOnMonthText(it.valueTaxMonthly, it.valueTaxYearly)

            // A null TAC amount or percentage skips its assignment, leaving the previous text in
            // place rather than clearing it.
            it.valueTaxTAC?.let { taxTac ->
                tvTaxTACValue.text = getString(
                    R.string.loan_origination_concat_plus,
                    taxTac.formatCurrency()
                )
            }

            it.valueTaxTACPercentage?.let { taxTacPercentage ->
                tvTaxTACPercentage.text =
                    getPercentageText(formatPercentage(taxTacPercentage))
            }

            // These setters ignore null flags, so a null keeps the current visibility untouched.
            setPercentagesVisible(it.showPercentages)
            setTaxHelpVisible(it.showHelpBottomsheets)
            setOnMonthText(it.valueTaxMonthlyCet, it.valueTaxYearlyCet)
            bindModel(it)
            // The tax and TAC rows are shown or hidden after bindModel, so their descriptions are
            // set even when the rows end up gone.
            setTaxVisible(it.showTaxIOF)
            setTaxTacVisible(it.showTaxTAC)
        }
    }

    /**
     * True shows and false hides the percentage views; null does nothing.
     */
    private fun setPercentagesVisible(showPercentages: Boolean?) {
        showPercentages?.let { show ->
            if (show) {
                setPercentagesVisibility(View.VISIBLE)
            } else {
                setPercentagesVisibility(View.GONE)
            }
        }

    }

    /**
     * Shows or hides the whole tax row by the showTaxIOF flag passed from setModel; null keeps the
     * row as it is.
     */
    private fun setTaxVisible(showPercentages: Boolean?) {
        showPercentages?.let { show ->
            if (show) {
                cardTableValuesTaxContraint.visibility = View.VISIBLE
            } else {
                cardTableValuesTaxContraint.visibility = View.GONE
            }
        }

    }

    /**
     * Works like setTaxVisible for the TAC row, driven by showTaxTAC.
     */
    private fun setTaxTacVisible(showPercentages: Boolean?) {
        showPercentages?.let { show ->
            if (show) {
                cardTableValuesTaxTACContraint.visibility = View.VISIBLE
            } else {
                cardTableValuesTaxTACContraint.visibility = View.GONE
            }
        }

    }

    /**
     * Only the amount, tax, financed and TAC percentages follow the argument. The interest and
     * total percentages are set to GONE whichever value is passed.
     */
    private fun setPercentagesVisibility(visibility: Int) {
        cardTableValuesAmountChoosedPercentage.visibility = visibility
        tvTaxPercentage.visibility = visibility
        tvFinancedPercentage.visibility = visibility
        tvTaxTACPercentage.visibility = visibility
        tvInterestPercentage.visibility = View.GONE
        tvTotalToPayPercentage.visibility = View.GONE
    }

    /**
     * Shows or hides all three help labels together; null leaves them as they are.
     */
    private fun setTaxHelpVisible(showHelpBottomsheets: Boolean?) {
        showHelpBottomsheets?.let { show ->
            if (show) {
                setTaxHelpVisibility(View.VISIBLE)
            } else {
                setTaxHelpVisibility(View.GONE)
            }
        }
    }

    private fun setTaxHelpVisibility(visibility: Int) {
        tvTaxHelp.visibility = visibility
        tvInterestHelp.visibility = visibility
        tvTaxTACHelp.visibility = visibility
    }

    /**
     * Wraps an already formatted percentage in the card's percentage string resource. For example,
     * setModel passes formatPercentage(valueTaxPercentage) in and assigns the result to
     * tvTaxPercentage.
     */
    private fun getPercentageText(value: String) =
        context.getString(R.string.loan_origination_summary_card_table_values_percentage, value)

    /**
     * Fills the CET subtitle from the CET rates. updateCetDescription reads this text back, which
     * is why setModel runs this before bindModel.
     */
    private fun setOnMonthText(taxMonthly: Double, taxYearly: Double) {
        val text = getString(
            R.string.loan_origination_on_month_on_year,
            formatPercentage(taxMonthly),
            formatPercentage(taxYearly)
        )
        tvCetSubtitle.text = text
    }

    /**
     * Builds the reduced interest label shown in tvTaxTitle from the regular monthly and yearly
     * rates.
     */
    private fun getInterestOnMonthText(valueTaxMonthly: Double, valueTaxYearly: Double) =
        getString(
            R.string.loan_origination_interest_on_month_on_year_reduced,
            formatPercentage(valueTaxMonthly),
            formatPercentage(valueTaxYearly)
        )

    /**
     * Each call replaces the previous click listener on the IOF help label and also sets its
     * spoken description and button role, so the label is announced as actionable even before
     * setModel runs.
     */
    fun setOnIofClickListener(action: () -> Unit) {
        tvTaxHelp.setOnClickListener {
            action()
        }
        tvTaxHelp.contentDescription = tvTaxHelp.getString(R.string.loan_origination_iof_desc)
        tvTaxHelp.markAsButton()
    }

    /**
     * Same wiring for the TAC help label, with its own description resource.
     */
    fun setOnTacClickListener(action: () -> Unit) {
        tvTaxTACHelp.setOnClickListener {
            action()
        }

        tvTaxTACHelp.contentDescription = tvTaxTACHelp.getString(R.string.loan_origination_tac_desc)
        tvTaxTACHelp.markAsButton()
    }

    /**
     * Same wiring for the interest help label. None of these setters changes visibility;
     * setTaxHelpVisible controls that.
     */
    fun setOnInterestClickListener(action: () -> Unit) {
        tvInterestHelp.setOnClickListener {
            action()
        }
        tvInterestHelp.contentDescription =
            tvInterestHelp.getString(R.string.loan_origination_interest_desc)
        tvInterestHelp.markAsButton()
    }
}
