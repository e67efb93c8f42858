/*
 * Carries a numeric limit and the amount already used against it, and passes both between Android
 * components by writing the two doubles into a Parcel and reading them back.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import android.os.Parcel
import android.os.Parcelable

class LimitsVO(
    val amountLimit: Double,
    val amountInUse: Double
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes: the limit first, then the amount in use.
     */
    constructor(source: Parcel) : this(
        source.readDouble(),
        source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(amountLimit)
            writeDouble(amountInUse)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitsVO> = object : Parcelable.Creator<LimitsVO> {
            override fun createFromParcel(source: Parcel): LimitsVO = LimitsVO(source)
            override fun newArray(size: Int): Array<LimitsVO?> = arrayOfNulls(size)
        }
    }
}
