package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable

data class DifferentOwnershipResponseBO(
    val currentLimit: Double,
    val maxLimit: Double,
    val minLimit: Double
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DifferentOwnershipResponseBO> {
        /**
         * All three values are untagged doubles. Reading them in any order other than
         * writeToParcel's would swap limits with no error, for example maxLimit ending up in
         * currentLimit.
         */
        override fun createFromParcel(parcel: Parcel): DifferentOwnershipResponseBO {
            return DifferentOwnershipResponseBO(
                currentLimit = parcel.readDouble(),
                maxLimit = parcel.readDouble(),
                minLimit = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DifferentOwnershipResponseBO?> {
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
