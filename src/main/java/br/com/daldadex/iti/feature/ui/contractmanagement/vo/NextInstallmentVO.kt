/*
 * Carries the next installment's number, amount, due date and whether its payment is scheduled.
 * writeToParcel puts them in an Android Parcel in a fixed order, and createFromParcel reads them
 * back in that same sequence.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import android.os.Parcel
import android.os.Parcelable

data class NextInstallmentVO(
    val number: Int,
    val value: Double,
    val dueDate: String,
    val paymentScheduled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeDouble(value)
        parcel.writeString(dueDate)
        // The boolean is stored as an Int, and on reading any nonzero value becomes true.
        parcel.writeInt(if (paymentScheduled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NextInstallmentVO> {
        override fun createFromParcel(parcel: Parcel): NextInstallmentVO {
            return NextInstallmentVO(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NextInstallmentVO?> {
            return arrayOfNulls(size)
        }
    }
}
