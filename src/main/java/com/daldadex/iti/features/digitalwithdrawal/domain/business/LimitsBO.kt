/*
 * Holds withdrawal limit figures and a time range, and writes them into a Parcel by hand so they
 * can be passed between Android components.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.business

import android.os.Parcel
import android.os.Parcelable

data class LimitsBO(
    val maxAmount: Double,
    val amountInUse: Double,
    val amountAvailable: Double,
    val isDayTimePeriod: Boolean,
    val rangeTime: RangeTimeBO
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; the boolean comes back true
     * for any nonzero int, and the range is read inline from the same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        RangeTimeBO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(maxAmount)
        parcel.writeDouble(amountInUse)
        parcel.writeDouble(amountAvailable)
        parcel.writeInt(if (isDayTimePeriod) 1 else 0)
        // The range is written inline with no null marker or class name, so the reader must call
        // RangeTimeBO's creator at this exact point.
        rangeTime.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LimitsBO> {
        override fun createFromParcel(parcel: Parcel): LimitsBO {
            return LimitsBO(parcel)
        }

        override fun newArray(size: Int): Array<LimitsBO?> {
            return arrayOfNulls(size)
        }
    }
}
