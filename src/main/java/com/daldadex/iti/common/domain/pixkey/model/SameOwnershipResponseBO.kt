package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable

data class SameOwnershipResponseBO(
    val currentLimit: Double,
    val maxLimit: Double,
    val minLimit: Double
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SameOwnershipResponseBO> {
        /**
         * All three values are untagged doubles. Reading them in any order other than
         * writeToParcel's would swap limits with no error, for example maxLimit ending up in
         * currentLimit.
         */
        override fun createFromParcel(parcel: Parcel): SameOwnershipResponseBO {
            return SameOwnershipResponseBO(
                currentLimit = parcel.readDouble(),
                maxLimit = parcel.readDouble(),
                minLimit = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SameOwnershipResponseBO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(currentLimit)
        out.writeDouble(maxLimit)
        out.writeDouble(minLimit)
    }
}
