/*
 * An immutable bank slip value that Android can pass through a Parcel. Fields are written in
 * declaration order and read back by Creator in that same order.
 */
package br.com.daldadex.iti.feature.customviews.bankslip

import android.os.Parcel
import android.os.Parcelable

data class BankSlipVO(
    val title: String? = null,
    val digitableLine: String,
    val expirationDate: String,
    val value: Double
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(title)
            writeString(digitableLine)
            writeString(expirationDate)
            writeDouble(value)
        }
    }

    class Creator : Parcelable.Creator<BankSlipVO> {
        override fun createFromParcel(parcel: Parcel): BankSlipVO {
            // Reads must follow the write order. Only title may come back null; the other strings
            // throw NullPointerException if null.
            return BankSlipVO(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<BankSlipVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankSlipVO> = Creator()
    }
}
