/*
 * A card that shows two monetary values, an amount and a final amount, and keeps the accessibility
 * descriptions of its two rows in step with the text on screen. setModel formats both doubles into
 * their text views and then rebuilds the row descriptions from the current view text. The nested
 * Model is Parcelable, so it can travel in a Bundle; it writes and reads its two doubles in the
 * same fixed order.
 */
package br.com.daldadex.iti.feature.customviews.summary

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatToMonetary
import br.com.daldadex.iti.loanOrigination.R

class LoanOriginationItiSummaryCardValue @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CardView(context, attrs, defStyleAttr) {

    init {
        // The layout is attached to this card in init, so the lazy lookups below, which resolve on
        // first access, find their children.
        CardView.inflate(context, R.layout.loan_origination_view_summary_card_value, this)
    }

    private val cardValueTitle by lazy {
        findViewById<TextView>(R.id.cardValueTitle)
    }

    private val cardValueSubtitle by lazy {
        findViewById<TextView>(R.id.cardValueSubtitle)
    }

    private val cardValueAmount by lazy {
        findViewById<TextView>(R.id.cardValueAmount)
    }

    private val cardValueFinalAmount by lazy {
        findViewById<TextView>(R.id.cardValueFinalAmount)
    }
    private val containerCardTitle by lazy {
        findViewById<ConstraintLayout>(R.id.containerValueTitle)
    }
    private val containerCardSubTitle by lazy {
        findViewById<ConstraintLayout>(R.id.containerValueSubtitle)
    }

    /**
     * This reads whatever all four views show at call time, so it must run after the amounts are
     * written. The title row is described as title text plus amount, and the subtitle row as
     * subtitle text plus final amount.
     */
    private fun updateContentDescriptions() {
        val cardValueTitleString = cardValueTitle.text.toString()
        val cardValueAmountString = cardValueAmount.text.toString()
        val cardValueSubtitleString = cardValueSubtitle.text.toString()
        val cardValueFinalAmountString = cardValueFinalAmount.text.toString()
        containerCardTitle.contentDescription = "$cardValueTitleString $cardValueAmountString"
        containerCardSubTitle.contentDescription = " $cardValueSubtitleString $cardValueFinalAmountString"

    }

    /**
     * Only the two amount views are written here. A null model changes nothing, including the
     * descriptions.
     */
    fun setModel(model: Model?) {
        model?.apply {
            cardValueAmount.text = amount.formatToMonetary()
            cardValueFinalAmount.text = amountFinal.formatToMonetary()
            updateContentDescriptions()
        }
    }

    data class Model(
        val amount: Double,
        val amountFinal: Double
    ): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order must match CREATOR, which reads amount first and then amountFinal.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(amount)
            dest.writeDouble(amountFinal)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Model> = object : Parcelable.Creator<Model> {
                // A null parcel throws at the non-null assertion. Otherwise the values are read
                // back in write order.
                override fun createFromParcel(source: Parcel?): Model {
                    return Model(
                        source!!.readDouble(),
                        source.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<Model?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }
}
