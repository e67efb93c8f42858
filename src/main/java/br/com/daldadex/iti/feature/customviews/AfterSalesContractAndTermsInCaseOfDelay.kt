/*
 * Inflates its layout into a card and fills two text views with percentages from a parcelable
 * model of the fine and the delay rate.
 */
package br.com.daldadex.iti.feature.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatPercentage

/** The contract summary card with the fine and the monthly delay rate charged on a late payment. */
class AfterSalesContractAndTermsInCaseOfDelay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Looked up on first use, which comes after init has inflated the layout, so setModel can
     * reach them.
     */
    private val fineValue: TextView by lazy { findViewById(R.id.tvFineValue) }
    private val delayRateValue: TextView by lazy { findViewById(R.id.tvDelayRateValue) }

    init {
        inflate(context, R.layout.after_sales_view_contract_and_terms_in_case_of_delay, this)
    }

    fun setModel(model: Model) {
        // Both values go through formatPercentage, while the model holds them as plain doubles.
        fineValue.text = model.fineValueNumber.formatPercentage()
        delayRateValue.text = model.delayRateValueNumber.formatPercentage()
    }

    data class Model(val fineValueNumber: Double, val delayRateValueNumber: Double) : Parcelable {
        /**
         * The fine is written before the delay rate, and createFromParcel reads in that same
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(fineValueNumber)
            parcel.writeDouble(delayRateValueNumber)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Model> {
            /**
             * Kotlin evaluates arguments left to right, so the first readDouble fills
             * fineValueNumber, matching writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Model = Model(parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int): Array<Model?> = arrayOfNulls(size)
        }
    }
}
