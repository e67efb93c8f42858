/*
 * Holds four limit responses, two by ownership and two for withdraw-change periods, plus two
 * flags, and moves them through a Parcel. The nested responses are written by their own
 * writeToParcel and read by their own CREATOR, and the two flags follow them as ints.
 */
package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable

data class LimitsResponseBO(
    val differentOwnershipResponse: DifferentOwnershipResponseBO,
    val sameOwnershipResponse: SameOwnershipResponseBO,
    val withdrawChangeDayResponse: WithdrawChangeDayResponseBO,
    val withdrawChangeEveningResponse: WithdrawChangeEveningResponseBO,
    val enableRequestLimit: Boolean,
    val partialAdjust: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitsResponseBO> {
            override fun createFromParcel(parcel: Parcel) =
                parcel.run {
                    // The flags are read after all four nested objects because writeToParcel puts
                    // them last; reading them earlier would take bytes from the nested data.
                    LimitsResponseBO(
                        differentOwnershipResponse = DifferentOwnershipResponseBO.CREATOR.createFromParcel(
                            parcel
                        ),
                        sameOwnershipResponse = SameOwnershipResponseBO.CREATOR.createFromParcel(
                            parcel
                        ),
                        withdrawChangeDayResponse = WithdrawChangeDayResponseBO.CREATOR.createFromParcel(
                            parcel
                        ),
                        withdrawChangeEveningResponse = WithdrawChangeEveningResponseBO.CREATOR.createFromParcel(
                            parcel
                        ),
                        enableRequestLimit = parcel.readInt() != 0,
                        partialAdjust = parcel.readInt() != 0
                    )
                }

            override fun newArray(size: Int): Array<LimitsResponseBO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            differentOwnershipResponse.writeToParcel(parcel, flags)
            sameOwnershipResponse.writeToParcel(parcel, flags)
            withdrawChangeDayResponse.writeToParcel(parcel, flags)
            withdrawChangeEveningResponse.writeToParcel(parcel, flags)
            // Booleans travel as ints, with true written as 1 and false as 0. createFromParcel
            // treats any nonzero int as true, so a written 1 reads back as true and a 0 as false.
            writeInt(if (enableRequestLimit) 1 else 0)
            writeInt(if (partialAdjust) 1 else 0)
        }
    }
}
