/*
 * Holds the current, maximum and minimum limits and sends them between Android components as a
 * Parcel of three doubles with no labels.
 */
package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable

data class WithdrawChangeEveningResponseBO(
    val currentLimit: Double,
    val maxLimit: Double,
    val minLimit: Double
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WithdrawChangeEveningResponseBO> {
        override fun createFromParcel(parcel: Parcel): WithdrawChangeEveningResponseBO {
            // Must read in write order. Because the doubles carry no names, a mismatch would
            // silently swap limits, for example minLimit for maxLimit.
            return WithdrawChangeEveningResponseBO(
                currentLimit = parcel.readDouble(),
                maxLimit = parcel.readDouble(),
                minLimit = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<WithdrawChangeEveningResponseBO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order sets the parcel layout that createFromParcel relies on: currentLimit,
     * maxLimit, minLimit.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(currentLimit)
        out.writeDouble(maxLimit)
        out.writeDouble(minLimit)
    }
}
