/*
 * Provides a card view that inflates its own layout into this ConstraintLayout and looks up its
 * title and description children only on first access. Its parcelable Model carries a monthly and
 * a yearly value as two doubles.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.features.loan.R

class ItiSummaryCardCet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * findViewById runs only when a lazy value is first read, which is after init has inflated the
     * layout, so the children exist by then.
     */
    private val titleLazy = lazy { findTitleView() }
    private val descriptionLazy = lazy { findDescriptionView() }

    init {
        inflate(context, R.layout.view_summary_card_cet, this)
    }

    private fun findTitleView(): TextView = findViewById(R.id.cardCETTitle)
    private fun findDescriptionView(): ItiColoredTextView = findViewById(R.id.cardCETDescription)

    data class Model(
        val valueTaxMontly: Double,
        val valueTaxYearly: Double
    ) : Parcelable {

        // Reads monthly then yearly, the same order writeToParcel writes them; swapping either
        // side would swap the two values on restore.
        private constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(valueTaxMontly)
            parcel.writeDouble(valueTaxYearly)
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
