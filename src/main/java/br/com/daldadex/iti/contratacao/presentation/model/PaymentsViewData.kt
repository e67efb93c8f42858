/*
 * Holds an optional amount and a mutable list of MethodViewData, made Parcelable. Parceling writes
 * the amount, then the list size, then each method in turn, and the Parcel constructor reads them
 * back in that order.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentsViewData (
    val amount: String?,
    var methods: MutableList<MethodViewData>
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            mutableListOf<MethodViewData>().apply {
                // The count written first tells how many MethodViewData entries to read; zero
                // gives an empty list.
                val size = parcel.readInt()
                repeat(size) {
                    add(MethodViewData.CREATOR.createFromParcel(parcel))
                }
            }
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeInt(methods.size)
        methods.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentsViewData> {
        override fun createFromParcel(parcel: Parcel): PaymentsViewData {
            return PaymentsViewData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentsViewData?> {
            return arrayOfNulls(size)
        }
    }
}
