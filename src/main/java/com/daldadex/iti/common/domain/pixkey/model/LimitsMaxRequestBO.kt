/*
 * Bundles the two ownership request limits into one Parcelable. It hands each part to that part's
 * own parcel code, so the outer object writes no data of its own and only fixes the order of the
 * parts.
 */
package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable

data class LimitsMaxRequestBO(
    var differentOwnershipRequestBO: DifferentOwnershipRequestBO,
    var sameOwnershipRequestBO: SameOwnershipRequestBO
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitsMaxRequestBO> {
            override fun createFromParcel(parcel: Parcel) =
                parcel.run {
                    // Each nested object is read straight from the same parcel with nothing
                    // between them to mark where one ends. This order must therefore equal the
                    // write order in writeToParcel, with different ownership first.
                    LimitsMaxRequestBO(
                        differentOwnershipRequestBO = DifferentOwnershipRequestBO.CREATOR.createFromParcel(
                            parcel
                        ),
                        sameOwnershipRequestBO = SameOwnershipRequestBO.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            override fun newArray(size: Int) = arrayOfNulls<LimitsMaxRequestBO>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            differentOwnershipRequestBO.writeToParcel(parcel, flags)
            sameOwnershipRequestBO.writeToParcel(parcel, flags)
        }
    }
}
