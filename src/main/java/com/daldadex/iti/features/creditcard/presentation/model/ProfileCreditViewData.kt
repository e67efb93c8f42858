/*
 * Carries two credit profile flags that both default to true. It implements Parcelable by hand, so
 * it can be written to a Parcel and rebuilt from it.
 */
package com.daldadex.iti.features.creditcard.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileCreditViewData(
    val qualifiedForCreditProfileFlow: Boolean = true,
    val isPreApproved: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean is written as an int, 1 or 0, in field order, and createFromParcel must
        // read them back in that same order.
        parcel.writeInt(if (qualifiedForCreditProfileFlow) 1 else 0)
        parcel.writeInt(if (isPreApproved) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ProfileCreditViewData> {

        override fun createFromParcel(parcel: Parcel): ProfileCreditViewData {
            // Any nonzero int reads as true, which matches the 1/0 encoding in writeToParcel.
            val qualifiedForCreditProfileFlow = parcel.readInt() != 0
            val isPreApproved = parcel.readInt() != 0
            return ProfileCreditViewData(
                qualifiedForCreditProfileFlow = qualifiedForCreditProfileFlow,
                isPreApproved = isPreApproved,
            )
        }

        override fun newArray(size: Int): Array<ProfileCreditViewData?> {
            return arrayOfNulls(size)
        }
    }
}
