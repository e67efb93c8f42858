/*
 * Renders a card with two label-and-amount rows and keeps each row's screen-reader description in
 * step with its text. The layout is inflated in init, and the view lookups below are lazy, so they
 * resolve on first use, after inflation. setModel formats the two Double amounts from Model into
 * the amount fields, then rebuilds the descriptions from whatever text the four fields hold. Model
 * is Parcelable and writes and reads its two doubles in one fixed order.
 */
package br.com.daldadex.iti.feature.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency

/**
 * A [CardView] showing a title and a subtitle, each with its amount.
 */
class AfterSalesSummaryCardValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.after_sales_view_summary_card_value, this)
    }

    /**
     * Each lookup runs once, on first access, and its result is cached; the views come from the
     * layout inflated in init.
     */
    private val cardValueTitle by lazy { findViewById<TextView>(R.id.cardValueTitle) }
    private val cardValueSubtitle by lazy { findViewById<TextView>(R.id.cardValueSubtitle) }
    private val cardValueAmount by lazy { findViewById<TextView>(R.id.cardValueAmount) }
    private val cardValueFinalAmount by lazy { findViewById<TextView>(R.id.cardValueFinalAmount) }
    private val containerCardTitle by lazy { findViewById<ConstraintLayout>(R.id.containerValueTitle) }
    private val containerCardSubTitle by lazy { findViewById<ConstraintLayout>(R.id.containerValueSubtitle) }
    /**
     * Joins each row's label and amount with a space: label "A" and amount "B" give "A B" on the
     * title container, while the subtitle container's text starts with an extra space.
     */
    fun updateContentDescriptions() {
        val titleList: CharSequence = cardValueTitle.text.toString()
        val titleAmount: CharSequence = cardValueAmount.text.toString()
        val subTitleList: CharSequence = cardValueSubtitle.text.toString()
        val subTitleAmount: CharSequence = cardValueFinalAmount.text.toString()

        containerCardTitle.contentDescription = "$titleList $titleAmount"
        containerCardSubTitle.contentDescription = " $subTitleList $subTitleAmount"
    }

    /**
     * Represents the model needed to draw the view.
     */
    class Model(
        /**
         * Initial amount of the summarized value
         */
        val amount: Double,
        /**
         * Final amount of the summarized value
         */
        val amountFinal: Double
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Model> = object
                : Parcelable.Creator<Model> {

                // Reads amount then amountFinal, the order writeToParcel writes them; changing one
                // order without the other swaps the values.
                private fun parseModel(parcel: Parcel) = Model(
                    amount = parcel.readDouble(),
                    amountFinal = parcel.readDouble()
                )

                private fun newModelArray(size: Int): Array<Model?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): Model = parseModel(parcel)

                override fun newArray(size: Int): Array<Model?> = newModelArray(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Uses Double.compareTo rather than ==, so two NaN amounts count as equal and 0.0 differs
         * from -0.0, matching Double.hashCode used below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Model) return false
            if (amount.compareTo(other.amount) != 0) return false
            if (amountFinal.compareTo(other.amountFinal) != 0) return false

            return true
        }

        /**
         * Computes 31 * hash(amount) + hash(amountFinal), so swapping the two amounts usually
         * changes the hash.
         */
        override fun hashCode() = 31 * amount.hashCode() + amountFinal.hashCode()

        override fun toString() = "Model(amount=$amount, amountFinal=$amountFinal)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeDouble(amount)
                writeDouble(amountFinal)
            }
        }
    }

    /**
     * Sets the content of this view.
     */
    fun setModel(model: Model?) {
        // A null model leaves the current text and descriptions untouched; otherwise descriptions
        // are rebuilt because the amount text just changed.
        model?.let {
            cardValueAmount.text = it.amount.formatCurrency()
            cardValueFinalAmount.text = it.amountFinal.formatCurrency()
            updateContentDescriptions()
        }
    }
}
