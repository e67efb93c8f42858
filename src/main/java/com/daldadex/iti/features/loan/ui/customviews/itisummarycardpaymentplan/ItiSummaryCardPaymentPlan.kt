/*
 * A CardView that takes its corner radius from a dimension resource and inflates a payment-plan
 * layout into itself. A nested Parcelable Model carries the installment count, installment value
 * and payment dates. Model writes its fields to a Parcel, and the CREATOR reads them back in the
 * same order.
 */
package com.daldadex.iti.features.loan.ui.customviews.itisummarycardpaymentplan

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.daldadex.iti.features.loan.R
import java.util.Date

class ItiSummaryCardPaymentPlan @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : CardView(context, attributeSet, defStyle) {
    data class Model(
            val qtdOfInstallments: Int,
            val valueOfInstallments: Double,
            val firstPaymentIn: Date,
            val lastPaymentIn: Date,
            val hiredOnDate: Date?
    ) :
            Parcelable {

        companion object CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel) = createModel(parcel)

            override fun newArray(size: Int) = newModelArray(size)

            fun newModelArray(size: Int): Array<Model?> = arrayOfNulls(size)

            /**
             * Reads in exactly the order writeToParcel writes: an int, a double, then three
             * Serializable dates; hiredOnDate may come back null.
             */
            fun createModel(parcel: Parcel): Model {
                return Model(
                        parcel.readInt(),
                        parcel.readDouble(),
                        parcel.readSerializable() as Date,
                        parcel.readSerializable() as Date,
                        parcel.readSerializable() as Date?)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(qtdOfInstallments)
                writeDouble(valueOfInstallments)
                writeSerializable(firstPaymentIn)
                writeSerializable(lastPaymentIn)
                writeSerializable(hiredOnDate)
            }
        }
    }

    val viewCache = mutableMapOf<Int, View>()
    /**
     * Looked up lazily, so the first access must come after init has inflated the layout.
     */
    private val titleView by lazy<TextView> { findViewById(R.id.cardPaymentPlanTitle) }
    private val subtitleView by lazy<TextView> { findViewById(R.id.cardPaymentPlanSubtitle) }

    init {
        radius = context.resources.getDimension(R.dimen.card_radius)
        // Attaches the inflated layout as children of this card, which is where the lazy
        // findViewById calls look.
        inflate(context, R.layout.view_summary_card_payment_plan, this)
    }
}
