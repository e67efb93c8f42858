/*
 * Groups four limit requests into one mutable Parcelable: two by ownership and two for
 * withdraw-change periods. Each part writes itself through its own writeToParcel and is read back
 * through its own CREATOR, and this class only fixes where each part sits in the shared parcel.
 */
package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable

data class LimitsRequestBO(
    var differentOwnershipRequestBO: DifferentOwnershipRequestBO,
    var sameOwnershipRequestBO: SameOwnershipRequestBO,
    var withdrawChangeDayRequestBO: WithdrawChangeDayRequestBO,
    var withdrawChangeEveningRequestBO: WithdrawChangeEveningRequestBO
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitsRequestBO> {
            override fun createFromParcel(parcel: Parcel) =
                parcel.run {
                    // Reads the four parts back to back from one parcel: different ownership, same
                    // ownership, day, then evening. Nothing marks where one part ends, so any
                    // mismatch with the order in writeToParcel makes the later parts read the
                    // wrong bytes.
                    LimitsRequestBO(
                        differentOwnershipRequestBO = DifferentOwnershipRequestBO.CREATOR.createFromParcel(
                            parcel
                        ),
                        sameOwnershipRequestBO = SameOwnershipRequestBO.CREATOR.createFromParcel(
                            parcel
                        ),
                        withdrawChangeDayRequestBO = WithdrawChangeDayRequestBO.CREATOR.createFromParcel(
                            parcel
                        ),
                        withdrawChangeEveningRequestBO = WithdrawChangeEveningRequestBO.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }

            override fun newArray(size: Int): Array<LimitsRequestBO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here must stay in step with createFromParcel.
        parcel.apply {
            differentOwnershipRequestBO.writeToParcel(parcel, flags)
            sameOwnershipRequestBO.writeToParcel(parcel, flags)
            withdrawChangeDayRequestBO.writeToParcel(parcel, flags)
            withdrawChangeEveningRequestBO.writeToParcel(parcel, flags)
        }
    }
}
