/*
 * Carries three onboarding title strings as a Parcelable. writeToParcel writes the strings in
 * declaration order, and the Parcel constructor reads them back in that same order.
 */
package com.daldadex.iti.cards.concession.presentation.vo

import android.os.Parcel
import android.os.Parcelable

data class OnboardVO (
    val firstTitle: String,
    val secondTitle: String,
    val thirdTitle: String
): Parcelable {

    /**
     * Reads must follow the order used by writeToParcel. A null read fails the !! assertion and
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstTitle)
        parcel.writeString(secondTitle)
        parcel.writeString(thirdTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the standard hook that the Parcelable framework uses to rebuild instances and
     * typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<OnboardVO> {
        override fun createFromParcel(parcel: Parcel): OnboardVO {
            return OnboardVO(parcel)
        }

        override fun newArray(size: Int): Array<OnboardVO?> {
            return arrayOfNulls(size)
        }
    }
}
