/*
 * Groups a goal tip text, a tax deduction amount and a count of working days. These fields are
 * carried through a Parcel in that order.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SimuVO(
    val goalTip: String,
    val goalDeductTax: BigDecimal,
    val goalWorkingDays: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goalTip)
        // Parcel has no BigDecimal method, so the amount is written as Serializable and cast back
        // in createFromParcel.
        parcel.writeSerializable(goalDeductTax)
        parcel.writeInt(goalWorkingDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimuVO> {
        override fun createFromParcel(parcel: Parcel): SimuVO {
            return SimuVO(
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SimuVO?> {
            return arrayOfNulls(size)
        }
    }
}
