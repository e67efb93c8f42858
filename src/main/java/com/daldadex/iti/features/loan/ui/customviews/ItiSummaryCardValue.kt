/*
 * Provides a card that inflates view_summary_card_value into itself and holds lazy references to
 * its title, subtitle, amount and final amount text views and to the two containers. The nested
 * Model is a Parcelable pair of Double values, amount and amountFinal, which are written and read
 * in that order.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.features.loan.R

class ItiSummaryCardValue
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    // Each view reference is resolved by findViewById on first access, so it is valid only after
    // init has inflated the layout.
    private val cardValueTitle: TextView by lazy {
        findViewById<TextView>(R.id.cardValueTitle)
    }

    private val cardValueSubtitle: TextView by lazy {
        findViewById<TextView>(R.id.cardValueSubtitle)
    }

    private val cardValueAmount: TextView by lazy {
        findViewById<TextView>(R.id.cardValueAmount)
    }

    private val cardValueFinalAmount: TextView by lazy {
        findViewById<TextView>(R.id.cardValueFinalAmount)
    }

    private val containerCardTitle: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.containerValueTitle)
    }

    private val containerCardSubTitle: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.containerValueSubtitle)
    }

    init {
        inflate(context, R.layout.view_summary_card_value, this)
    }

    data class Model(
        val amount: Double,
        val amountFinal: Double
    ): Parcelable {

        /**
         * Reads the two Doubles in the same order that writeToParcel writes them. Because both
         * values have the same type, swapping the order on either side would exchange amount and
         * amountFinal with no error.
         */
        constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(amount)
            parcel.writeDouble(amountFinal)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                return Model(parcel)
            }

            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }
    }

}
