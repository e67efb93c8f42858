/*
 * Carries one rescue entry's text fields, BigDecimal balance and achievement flag across Android
 * Parcel boundaries. writeToParcel and CREATOR.createFromParcel must keep the same field order,
 * because the parcel is read back by position.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class MyGoalsRescueV0(
    val id: String,
    val title: String,
    val subTitle: String,
    val image: String,
    val balance: BigDecimal,
    val goalAchievedSuccessfully: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(image)
        // Parcel has no BigDecimal method, so the balance goes through Java serialization and is
        // cast back on read.
        out.writeSerializable(balance)
        // The flag is stored as an int, so true becomes 1, and any nonzero int reads back as true.
        out.writeInt(if (goalAchievedSuccessfully) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyGoalsRescueV0> = object : Parcelable.Creator<MyGoalsRescueV0> {

            override fun createFromParcel(parcel: Parcel) = MyGoalsRescueV0(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<MyGoalsRescueV0?> = arrayOfNulls(size)
        }
    }
}
