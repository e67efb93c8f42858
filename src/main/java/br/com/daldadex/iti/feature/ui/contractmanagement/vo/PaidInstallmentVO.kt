/*
 * Carries one paid installment's number, amount and payment date across an Android Parcel, writing
 * and reading the three fields in one matching order.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import android.os.Parcel
import android.os.Parcelable

data class PaidInstallmentVO(val number: Int, val paidValue: Double, val paymentDate: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel must read in this int, double, string order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(number)
        out.writeDouble(paidValue)
        out.writeString(paymentDate)
    }

    class Creator : Parcelable.Creator<PaidInstallmentVO> {
        override fun createFromParcel(parcel: Parcel): PaidInstallmentVO {
            // paymentDate is non-null, so a null string read from the parcel throws
            // NullPointerException here.
            return PaidInstallmentVO(parcel.readInt(), parcel.readDouble(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaidInstallmentVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaidInstallmentVO> = Creator()
    }
}
