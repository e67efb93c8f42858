package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable

data class DifferentOwnershipRequestBO(
    var requestedLimit: Double
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DifferentOwnershipRequestBO> {
        /**
         * The parcel holds one untagged double. Any field added later must be read here at the
         * same position writeToParcel writes it.
         */
        override fun createFromParcel(parcel: Parcel): DifferentOwnershipRequestBO {
            return DifferentOwnershipRequestBO(
                requestedLimit = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DifferentOwnershipRequestBO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(requestedLimit)
    }
}
