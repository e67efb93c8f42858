/*
 * Holds a start and end period as two ints that travel through a Parcel. writeToParcel writes
 * start then end, and CREATOR reads them back in that same order. equals and hashCode compare both
 * values.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import android.os.Parcel
import android.os.Parcelable

class RangeTimeVO(
    val startPeriod: Int,
    val endPeriod: Int
) : Parcelable {

    /**
     * Swapping these two writes without changing createFromParcel would silently swap start and
     * end on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startPeriod)
        parcel.writeInt(endPeriod)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RangeTimeVO) return false

        if (startPeriod != other.startPeriod) return false
        if (endPeriod != other.endPeriod) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startPeriod
        // For example, start 8 and end 18 hash to 31 * 8 + 18 = 266, the same formula RangeTimeDTO
        // uses.
        result = 31 * result + endPeriod
        return result
    }

    override fun toString(): String {
        return "RangeTimeVO(startPeriod=$startPeriod, endPeriod=$endPeriod)"
    }

    companion object CREATOR : Parcelable.Creator<RangeTimeVO> {
        override fun createFromParcel(parcel: Parcel): RangeTimeVO {
            // Arguments are evaluated left to right, so the first readInt becomes startPeriod.
            return RangeTimeVO(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<RangeTimeVO?> {
            return arrayOfNulls(size)
        }
    }
}
