/*
 * Holds the recharge counts for a limit and passes them through a Parcel as three ints.
 */
package com.daldadex.iti.domain.models.business

import android.os.Parcel
import android.os.Parcelable

data class RechargeLimitBO(
    val rechargesLimit: Int,
    val rechargesExecuted: Int,
    val rechargesAvailable: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rechargesLimit)
        parcel.writeInt(rechargesExecuted)
        parcel.writeInt(rechargesAvailable)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<RechargeLimitBO> {
        /**
         * Positional arguments read limit, executed and available in write order. All three are
         * ints, so swapping lines here would mix up the counts without any error.
         */
        override fun createFromParcel(parcel: Parcel) = RechargeLimitBO(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<RechargeLimitBO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeLimitBO> = Creator()
    }
}
