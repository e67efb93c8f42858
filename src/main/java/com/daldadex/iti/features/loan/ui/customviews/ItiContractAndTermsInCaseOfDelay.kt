/*
 * Card view that, while it is being constructed, inflates a fixed layout into itself and finds its
 * child text views and sections lazily by id. A nested Parcelable Model holds two doubles, a fine
 * fee and a monthly late interest, so the data can be passed between components. In this class
 * nothing copies the Model's values into the views.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.features.loan.R

class ItiContractAndTermsInCaseOfDelay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Both fields are doubles, so if the read order and the write order ever differ, the values
     * swap without any error. fineFee must come first on both sides.
     */
    data class Model(
        private val fineFee: Double,
        private val lateInterestPerMonth: Double
    ) : Parcelable {

        constructor(
            parcel: Parcel
        ) : this(
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(fineFee)
            parcel.writeDouble(lateInterestPerMonth)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                return Model(parcel)
            }

            override fun newArray(size: Int): Array<Model?> { return arrayOfNulls(size) }
        }
    }

    /**
     * Each lazy lookup runs findViewById on first access and caches the result. The views exist
     * from the end of construction onward because init has already inflated the layout.
     */
    private val titleView: TextView by lazy {
        findViewById<TextView>(R.id.tvTitle)
    }

    private val valueTicketView: TextView by lazy {
        findViewById<TextView>(R.id.tvValueTicket)
    }

    private val valueInterestView: TextView by lazy {
        findViewById<TextView>(R.id.tvValueInterest)
    }

    private val titleTicketView: TextView by lazy {
        findViewById<TextView>(R.id.tvTitleTicket)
    }

    private val titleInterestView: TextView by lazy {
        findViewById<TextView>(R.id.tvTitleInterest)
    }

    private val ticketByDelayLayout: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.clTicketByDelay)
    }

    private val interestByDelayLayout: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.clInterestByDelay)
    }

    @JvmField
    var views: MutableMap<Int, View> = mutableMapOf()

    init {
        // Passing this as the root attaches the inflated views as children of this card, and the
        // lazy findViewById lookups search there.
        inflate(context, R.layout.view_card_in_case_of_delay, this)
    }
}
