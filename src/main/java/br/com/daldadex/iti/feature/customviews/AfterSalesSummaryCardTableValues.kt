/*
 * A card view shows a summary table of money rows (amount chosen, tax, financed value, interest,
 * total to pay, TAC tax) plus a CET line, each with optional percentage and help views. The init
 * block inflates the layout into the card, and the child views are looked up lazily on first use.
 * bind takes a Model, writes formatted text into the views, applies the visibility flags, and then
 * builds accessibility descriptions from that text, so descriptions must come after the text is
 * set. Help click handlers are attached separately through the three set*ClickListener methods,
 * and Model travels between components as a Parcelable with a hand-written parcel layout.
 */
package br.com.daldadex.iti.feature.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.customviews.extensions.formatAmount
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.btnDescription
import br.com.daldadex.iti.sdk.itiktxcore.extensions.concat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDescription
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrency

/**
 * Card whose rows are filled only through bind; every null Boolean flag in the Model means "leave
 * that part of the view as it is" rather than hide or show it.
 */
@Suppress("TooManyFunctions")
class AfterSalesSummaryCardTableValues(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Lazy lookup is needed because property initializers run before the init block declared
     * further down; a plain findViewById here would search before the layout is inflated and find
     * nothing.
     */
    private val cardTableValuesTitle: TextView by lazy { findViewById<TextView>(R.id.cardTableValuesTitle) }

    // Amount
    private val cardTableValuesAmountContraint: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cardTableValuesAmountContraint) }
    private val cardTableValuesAmountChoosedTitle: TextView by lazy { findViewById<TextView>(R.id.cardTableValuesAmountChoosedTitle) }
    private val cardTableValuesAmountChoosedValue: TextView by lazy { findViewById<TextView>(R.id.cardTableValuesAmountChoosedValue) }
    private val cardTableValuesAmountChoosedPercentage: TextView by lazy { findViewById<TextView>(R.id.cardTableValuesAmountChoosedPercentage) }

    // Tax
    private val cardTableValuesTaxContraint: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cardTableValuesTaxContraint) }
    private val tvTaxTitle: TextView by lazy { findViewById<TextView>(R.id.tvTaxTitle) }
    private val tvTaxValue: TextView by lazy { findViewById<TextView>(R.id.tvTaxValue) }
    private val tvTaxPercentage: TextView by lazy { findViewById<TextView>(R.id.tvTaxPercentage) }
    private val tvTaxProposal: TextView by lazy { findViewById<TextView>(R.id.tvTaxProposal) }
    private val tvTaxHelp: TextView by lazy { findViewById<TextView>(R.id.tvTaxHelp) }

    // Financed
    private val cardTableValuesFinancedValueContraint: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cardTableValuesFinancedValueContraint) }
    private val tvFinancedValue: TextView by lazy { findViewById<TextView>(R.id.tvFinancedValue) }
    private val tvFinancedPercentage: TextView by lazy { findViewById<TextView>(R.id.tvFinancedPercentage) }
    private val tvFinancedTitle: TextView by lazy { findViewById<TextView>(R.id.tvFinancedTitle) }

    // Interest
    private val cardTableValuesInterestContraint: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cardTableValuesInterestContraint) }
    private val tvInterestValue: TextView by lazy { findViewById(R.id.tvInterestValue) }
    private val tvInterestPercentage: TextView by lazy { findViewById(R.id.tvInterestPercentage) }
    private val tvInterestHelp: TextView by lazy { findViewById(R.id.tvInterestHelp) }

    // Total
    private val cardTableValuesTotalToPayConstraint: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cardTableValuesTotalToPayConstraint) }
    private val tvTotalToPayValue: TextView by lazy { findViewById(R.id.tvTotalToPayValue) }
    private val tvTotalToPayPercentage: TextView by lazy { findViewById(R.id.tvTotalToPayPercentage) }
    private val tvTotalToPayTitle: TextView by lazy { findViewById(R.id.tvTotalToPayTitle) }

    // TAC Tax
    private val cardTableValuesTaxTACContraint: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cardTableValuesTaxTACContraint) }
    private val tvTaxTACProposal: TextView by lazy { findViewById<TextView>(R.id.tvTaxTACProposal) }
    private val tvTaxTACHelp: TextView by lazy { findViewById<TextView>(R.id.tvTaxTACHelp) }
    private val tvTaxTACValue: TextView by lazy { findViewById<TextView>(R.id.tvTaxTACValue) }
    private val tvTaxTACPercentage: TextView by lazy { findViewById<TextView>(R.id.tvTaxTACPercentage) }

    // CET

    private val containerCet: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.containerCet) }
    private val tvCetTitle: TextView by lazy { findViewById<TextView>(R.id.tvCetTitle) }
    private val tvCetSubtitle: TextView by lazy { findViewById<TextView>(R.id.tvCetSubtitle) }

    /**
     * Reads the text already written by bind, so calling it earlier would describe empty or stale
     * values; each row container gets one description so a screen reader announces the row as a
     * whole.
     */
    private fun setupAccessibility(model: Model) {
        cardTableValuesTitle.setDescription()

        cardTableValuesAmountChoosedTitle.setRowDescription(
            cardTableValuesAmountChoosedValue,
            cardTableValuesAmountChoosedPercentage,
            cardTableValuesAmountContraint,
            model.showPercentages
        )

        // The tax row uses its proposal view as the spoken title, not tvTaxTitle, which bind fills
        // with the reduced monthly and yearly rate text.
        tvTaxProposal.setRowDescription(
            tvTaxValue,
            tvTaxPercentage,
            cardTableValuesTaxContraint,
            model.showPercentages
        )

        tvTaxTACProposal.setRowDescription(
            tvTaxTACValue,
            tvTaxTACPercentage,
            cardTableValuesTaxTACContraint,
            model.showPercentages
        )

        tvFinancedTitle.setRowDescription(
            tvFinancedValue,
            tvFinancedPercentage,
            cardTableValuesFinancedValueContraint,
            model.showPercentages
        )

        setInterestDescription(model)

        setTotalDescription()

        // The CET description joins the title and the subtitle that setCetSubtitle set just
        // before, through a string resource.
        containerCet.contentDescription =
            concat(
                R.string.after_sales_cet_container_acessibility,
                tvCetTitle.text.toString(),
                tvCetSubtitle.text.toString()
            )
    }

    /**
     * Called on the row's title view; with title "Total", value "R$ 10,00" and percentage "5%", a
     * true flag gives "Total: R$ 10,00 5%" and false gives "Total: R$ 10,00". A null flag skips
     * the assignment, so the container keeps whatever description it had.
     */
    private fun TextView.setRowDescription(
        value: TextView,
        percentage: TextView,
        constraint: ConstraintLayout,
        showPercentages: Boolean?
    ) {
        val title = text.toString()
        val valueText = value.text.toString()
        val percentageValue = percentage.text.toString()
        showPercentages?.let {
            if (it) {
                constraint.contentDescription = "$title: $valueText $percentageValue"
            } else {
                constraint.contentDescription = "$title: $valueText"
            }
        }
    }

    /**
     * The spoken interest text takes its rates straight from the model, not from the views, while
     * the amount comes from tvInterestValue and so already carries the prefix that bind adds.
     */
    private fun setInterestDescription(model: Model) {
        val interestAmountValue = tvInterestValue.text.toString()
        cardTableValuesInterestContraint.contentDescription =
            concat(
                R.string.after_sales_interest_on_month_on_year,
                model.valueTaxMonthly.formatAmount(),
                model.valueTaxYearly.formatAmount(),
                interestAmountValue
            )
    }

    /**
     * Only title and value are spoken, matching the display, where the total's percentage view is
     * always hidden.
     */
    private fun setTotalDescription() {
        val totalToPayTitle = tvTotalToPayTitle.text.toString()
        val totalToPayValue = tvTotalToPayValue.text.toString()
        cardTableValuesTotalToPayConstraint.contentDescription = "$totalToPayTitle: $totalToPayValue"
    }

    /**
     * Both short constructors chain to the three-argument one, ending with no attributes and
     * default style 0, so creating the view from code or from XML inflation runs the same init
     * block.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Passing this as the root attaches the inflated children directly to the card, which is
        // what the lazy findViewById lookups then search.
        inflate(context, R.layout.after_sales_view_summary_card_table_values, this)
    }

    /**
     * A null model returns without touching any view. Text is set first, then visibility, then
     * accessibility, and the IOF and TAC row visibility comes last, so the descriptions are built
     * even for rows that end up hidden.
     */
    fun bind(model: Model?) {
        model?.let { resolvedModel ->
            this.cardTableValuesAmountChoosedValue.text = resolvedModel.valueChoosed.toCurrency()

            // Each percentage is formatted by formatAmount and then wrapped by formatPercentage in
            // the percentage string resource.
            this.cardTableValuesAmountChoosedPercentage.text =
                formatPercentage(resolvedModel.valueChoosedPercentage.formatAmount())
            this.tvTaxValue.text = resolvedModel.valueTax.toCurrency()

            this.tvTaxPercentage.text =
                formatPercentage(resolvedModel.valueTaxPercentage.formatAmount())

            this.tvFinancedValue.text =
                resolvedModel.valueFinancedValue.toCurrency()

            this.tvFinancedPercentage.text =
                formatPercentage(resolvedModel.valueFinancedPercentage.formatAmount())

            // The interest amount is the only money value passed through concat with a resource,
            // so its text differs from the plain currency text of the other rows.
            this.tvInterestValue.text =
                concat(
                    R.string.after_sales_concat_plus,
                    resolvedModel.valueInterestValue.toCurrency()
                )

            this.tvInterestPercentage.text =
                formatPercentage(resolvedModel.valueInterestPercentage.formatAmount())

            this.tvTotalToPayValue.text =
                resolvedModel.valueTotalToPay.toCurrency()

            this.tvTotalToPayPercentage.text =
                formatPercentage(resolvedModel.valueTotalToPayPercentage.formatAmount())

            // The tax row's title shows the monthly and yearly rates, not a fixed label, so it
            // changes with each bound model.
            this.tvTaxTitle.text = reducedInterestText(
                resolvedModel.valueTaxMonthly,
                resolvedModel.valueTaxYearly
            )

            // When the TAC amount or its percentage is null, the old text stays, so a reused view
            // can still show values from an earlier bind.
            resolvedModel.valueTaxTAC?.let {
                this.tvTaxTACValue.text = it.toCurrency()
            }

            resolvedModel.valueTaxTACPercentage?.let {
                this.tvTaxTACPercentage.text = formatPercentage(it.formatAmount())
            }

            setPercentagesVisible(resolvedModel.showPercentages)
            setHelpVisible(resolvedModel.showHelpBottomsheets)
            // The CET subtitle must be set before setupAccessibility, which reads it back into the
            // CET container description.
            setCetSubtitle(resolvedModel.valueTaxMonthlyCet, resolvedModel.valueTaxYearlyCet)
            setupAccessibility(resolvedModel)
            setTaxIofVisible(resolvedModel.showTaxIOF)
            setTacVisible(resolvedModel.showTaxTAC)
        }
    }

    /**
     * true maps to VISIBLE and false to GONE; GONE also frees the space the percentages would take
     * in the layout.
     */
    private fun setPercentagesVisible(showPercentages: Boolean?) {
        showPercentages?.let {
            if (it) {
                setPercentagesVisibility(View.VISIBLE)
            } else {
                setPercentagesVisibility(View.GONE)
            }
        }
    }

    /**
     * Only the IOF tax row container changes; its help view follows setHelpVisible on its own.
     */
    private fun setTaxIofVisible(showTaxIOF: Boolean?) {
        showTaxIOF?.let {
            if (it) {
                cardTableValuesTaxContraint.visibility = View.VISIBLE
            } else {
                cardTableValuesTaxContraint.visibility = View.GONE
            }
        }
    }

    /**
     * Works like setTaxIofVisible, but for the TAC container, which holds the TAC value,
     * percentage and help views.
     */
    private fun setTacVisible(showTaxTAC: Boolean?) {
        showTaxTAC?.let {
            if (it) {
                cardTableValuesTaxTACContraint.visibility = View.VISIBLE
            } else {
                cardTableValuesTaxTACContraint.visibility = View.GONE
            }
        }
    }

    /**
     * Only four percentage views follow the flag; with visibility VISIBLE, the interest and total
     * percentages are still set to GONE.
     */
    private fun setPercentagesVisibility(visibility: Int) {
        this.cardTableValuesAmountChoosedPercentage.visibility = visibility
        this.tvTaxPercentage.visibility = visibility
        this.tvFinancedPercentage.visibility = visibility
        this.tvTaxTACPercentage.visibility = visibility
        // Interest and total percentages stay hidden whatever the flag says
        this.tvInterestPercentage.visibility = View.GONE
        this.tvTotalToPayPercentage.visibility = View.GONE
    }

    /**
     * Null leaves all three help views unchanged.
     */
    private fun setHelpVisible(showHelpBottomsheets: Boolean?) {
        showHelpBottomsheets?.let {
            if (it) {
                setHelpVisibility(View.VISIBLE)
            } else {
                setHelpVisibility(View.GONE)
            }
        }
    }

    /**
     * The same visibility goes to the IOF tax, interest and TAC help views, even when their row
     * containers are hidden.
     */
    private fun setHelpVisibility(visibility: Int) {
        this.tvTaxHelp.visibility = visibility
        this.tvInterestHelp.visibility = visibility
        this.tvTaxTACHelp.visibility = visibility
    }

    /**
     * Wraps an already formatted number in the percentage resource; getString fills the resource's
     * format argument with that value.
     */
    private fun formatPercentage(percentageValue: String): String =
        context.getString(
            R.string.after_sales_summary_card_table_values_percentage,
            percentageValue
        )

    /**
     * Both CET rates go through formatAmount and then into a single monthly/yearly resource
     * string.
     */
    private fun setCetSubtitle(cetMonth: Double, cetYear: Double) {
        this.tvCetSubtitle.text =
            concat(
                R.string.after_sales_on_month_on_year,
                cetMonth.formatAmount(),
                cetYear.formatAmount()
            )
    }

    /**
     * setOnClickListener keeps one listener per view, so a second call replaces the first action.
     * This method does not depend on bind and can be called before or after it.
     */
    fun setIofClickListener(action: () -> Unit) {
        tvTaxHelp.setOnClickListener {
            action()
        }
        tvTaxHelp.contentDescription =
            tvTaxHelp.concat(R.string.after_sales_iof_desc)
        tvTaxHelp.btnDescription()
    }

    /**
     * Same pattern as setIofClickListener, applied to the TAC help view with the TAC description
     * resource.
     */
    fun setTacClickListener(action: () -> Unit) {
        tvTaxTACHelp.setOnClickListener {
            action()
        }
        tvTaxTACHelp.contentDescription =
            tvTaxTACHelp.concat(R.string.after_sales_tac_desc)
        tvTaxTACHelp.btnDescription()
    }

    /**
     * Same pattern again, for the interest help view; the lambda is wrapped so the click's View
     * argument is dropped.
     */
    fun setInterestClickListener(action: () -> Unit) {
        tvInterestHelp.setOnClickListener {
            action()
        }
        tvInterestHelp.contentDescription =
            tvInterestHelp.concat(R.string.after_sales_interest_desc)
        tvInterestHelp.btnDescription()
    }

    /**
     * Builds the short rate text for the tax row title from the same monthly and yearly values
     * that setInterestDescription speaks for the interest row.
     */
    private fun reducedInterestText(monthly: Double, yearly: Double) =
        concat(
            R.string.after_sales_interest_on_month_on_year_reduced,
            monthly.formatAmount(),
            yearly.formatAmount()
        )

    /**
     * Plain Doubles are always present, while the nullable Booleans and TAC values may be null,
     * and null means "do not change" in bind.
     */
    data class Model(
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
        val showPercentages: Boolean?,
        val showHelpBottomsheets: Boolean?,
        val valueTaxMonthlyCet: Double,
        val valueTaxYearlyCet: Double,
        val showTaxIOF: Boolean?,
        val showTaxTAC: Boolean?,
        val valueTaxTAC: Double?,
        val valueTaxTACPercentage: Double?
    ) : Parcelable {
        // Reads fields in exactly the order writeToParcel writes them. Each nullable value has a
        // leading int marker: for a flag of false, 1 then 0 are written, the marker 1 passes
        // takeIf, and the second int 0 becomes false. For null, only 0 is written, takeIf gives
        // null, and the second read is skipped.
        constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
        )

        // Combines all 20 properties in declaration order with multiplier 31, so any two models
        // that a data class equals call finds equal get the same hash. A null field adds 0.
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

        // 0 means the parcel holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // The write order must match the parcel constructor field for field; moving, adding or
        // removing one write shifts every later read and corrupts the restored model.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(valueChoosed)
            dest.writeDouble(valueChoosedPercentage)
            dest.writeDouble(valueTax)
            dest.writeDouble(valueTaxPercentage)
            dest.writeDouble(valueFinancedValue)
            dest.writeDouble(valueFinancedPercentage)
            dest.writeDouble(valueInterestValue)
            dest.writeDouble(valueInterestPercentage)
            dest.writeDouble(valueTotalToPay)
            dest.writeDouble(valueTotalToPayPercentage)
            dest.writeDouble(valueTaxMonthly)
            dest.writeDouble(valueTaxYearly)
            // Writes a presence marker first (1 present, 0 null) and, when present, the Boolean as
            // 1 or 0, which is the two-int format the parcel constructor decodes.
            showPercentages?.let {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } ?: run {
                dest.writeInt(0)
            }
            showHelpBottomsheets?.let {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } ?: run {
                dest.writeInt(0)
            }
            dest.writeDouble(valueTaxMonthlyCet)
            dest.writeDouble(valueTaxYearlyCet)
            showTaxIOF?.let {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } ?: run {
                dest.writeInt(0)
            }
            showTaxTAC?.let {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } ?: run {
                dest.writeInt(0)
            }
            // The nullable Doubles use the same marker, followed by the raw double only when a
            // value is present.
            valueTaxTAC?.let {
                dest.writeInt(1)
                dest.writeDouble(it)
            } ?: run {
                dest.writeInt(0)
            }
            valueTaxTACPercentage?.let {
                dest.writeInt(1)
                dest.writeDouble(it)
            } ?: run {
                dest.writeInt(0)
            }
        }

        // The companion named CREATOR shows up as the static CREATOR field that Android reads when
        // rebuilding a Model from a parcel.
        companion object CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                return Model(parcel)
            }

            /**
             * The array starts filled with nulls, and the parcel reader fills in its entries.
             */
            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }
    }
}
