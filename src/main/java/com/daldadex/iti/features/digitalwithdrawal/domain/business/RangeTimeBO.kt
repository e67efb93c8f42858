/*
 * Carries a start and an end period as two ints and parcels them in that order, start first.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.business

import android.os.Parcel
import android.os.Parcelable

data class RangeTimeBO(
    val startPeriod: Int,
    val endPeriod: Int
) : Parcelable {
    /**
     * The read order must match writeToParcel; LimitsBO calls this creator partway through its own
     * stream, so an added field would shift everything LimitsBO reads after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startPeriod)
        parcel.writeInt(endPeriod)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RangeTimeBO> {
        override fun createFromParcel(parcel: Parcel): RangeTimeBO {
            return RangeTimeBO(parcel)
        }

        override fun newArray(size: Int): Array<RangeTimeBO?> {
            return arrayOfNulls(size)
        }
    }
}
