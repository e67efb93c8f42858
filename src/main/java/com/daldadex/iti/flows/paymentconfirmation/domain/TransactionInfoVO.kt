/*
 * Carries a transaction's amount and optional type between Android components as a Parcelable. It
 * is also read as the first part of a TransactionPaymentVO parcel through createFromParcel.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import android.os.Parcel
import android.os.Parcelable

data class TransactionInfoVO(
    val value: Double,
    val type: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransactionInfoVO> {
        override fun createFromParcel(parcel: Parcel): TransactionInfoVO {
            return TransactionInfoVO(
                parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionInfoVO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order must match createFromParcel: the double first, then the string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
}
