/*
 * Holds a renegotiation summary and moves it through a Parcel as seven values in a fixed order.
 * The constructor reads them in exactly the sequence writeToParcel writes them.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

data class RenegotiationAfterSalesSummaryVO(
    val digitalLine: String,
    val dueDate: String,
    val installmentValue: Double,
    val isPromise: Boolean,
    val debtOwner: String,
    val walletName: String,
    val debtOrigin: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(digitalLine)
            writeString(dueDate)
            writeDouble(installmentValue)
            writeInt(if (isPromise) 1 else 0)
            writeString(debtOwner)
            writeString(walletName)
            writeString(debtOrigin)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenegotiationAfterSalesSummaryVO> {
        override fun createFromParcel(parcel: Parcel): RenegotiationAfterSalesSummaryVO {
            return RenegotiationAfterSalesSummaryVO(parcel)
        }

        override fun newArray(size: Int): Array<RenegotiationAfterSalesSummaryVO?> {
            return arrayOfNulls(size)
        }
    }
}
