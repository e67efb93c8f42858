/*
 * Carries one installment's number, amount, due date and bank-slip details through an Android
 * Parcel. A Parcel is read in sequence with no field names, so writeToParcel and createFromParcel
 * must handle the fields in the same order.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import android.os.Parcel
import android.os.Parcelable

data class CurrentInstallmentVO(
    val number: Int,
    val value: Double,
    val dueDate: String,
    val hasBankSlip: Boolean,
    val bankSlipAvailableDays: Int?,
    val digitableLine: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeDouble(value)
        parcel.writeString(dueDate)
        // The boolean is stored as an Int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (hasBankSlip) 1 else 0)
        // A present value is written as a 1 marker followed by the value; null is a single 0
        val bankSlipAvailableDays = bankSlipAvailableDays
        if (bankSlipAvailableDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bankSlipAvailableDays)
        }
        parcel.writeString(digitableLine)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CurrentInstallmentVO> {
        override fun createFromParcel(parcel: Parcel): CurrentInstallmentVO {
            // Each argument is read in the order writeToParcel wrote it, and the due date is
            // asserted non-null, so a null string in that position throws.
            return CurrentInstallmentVO(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CurrentInstallmentVO?> {
            return arrayOfNulls(size)
        }
    }
}
