/*
 * Parcelable copy of the withdrawal limits, with a nested time range written inline after the
 * scalar fields.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import android.os.Parcel
import android.os.Parcelable

data class LimitsVO(
        val maxAmount: Double,
        val amountInUse: Double,
        val amountAvailable: Double,
        val isDayTimePeriod: Boolean,
        val rangeTimeVO: RangeTimeVO
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Layout: three doubles, then the flag as int 1 or 0, then rangeTimeVO's own fields. No
     * presence marker precedes rangeTimeVO because it is non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(maxAmount)
        dest.writeDouble(amountInUse)
        dest.writeDouble(amountAvailable)
        dest.writeInt((if (isDayTimePeriod) 1 else 0))
        rangeTimeVO.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitsVO> = object : Parcelable.Creator<LimitsVO> {
            // Reads the fields in the same order as writeToParcel. The flag comes back true for
            // any nonzero int. RangeTimeVO.CREATOR then reads the nested range from the same
            // parcel position.
            override fun createFromParcel(source: Parcel): LimitsVO = LimitsVO(
                    maxAmount = source.readDouble(),
                    amountInUse = source.readDouble(),
                    amountAvailable = source.readDouble(),
                    isDayTimePeriod = source.readInt() != 0,
                    rangeTimeVO = RangeTimeVO.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<LimitsVO?> = arrayOfNulls(size)
        }
    }
}
