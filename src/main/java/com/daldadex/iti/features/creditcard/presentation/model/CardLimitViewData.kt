/*
 * Carries credit-card limit figures as display strings, a spent-progress integer and an FAQ
 * visibility flag, and moves them through Android Parcels. writeToParcel and createFromParcel
 * handle the nine fields in the same order, so adding or reordering a field means changing both.
 */
package com.daldadex.iti.features.creditcard.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class CardLimitViewData(
    val limitApproved: String,
    val limitAvailable: String,
    val limitSpent: String,
    val showIncreasedLimitFAQ: Boolean,
    val maximum: String,
    val maximumDefinedByUser: String,
    val spentProgress: Int,
    val available: String,
    val minimum: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CardLimitViewData> {
        override fun createFromParcel(parcel: Parcel): CardLimitViewData {
            return CardLimitViewData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardLimitViewData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(limitApproved)
        parcel.writeString(limitAvailable)
        parcel.writeString(limitSpent)
        // Stored as 1 for true and 0 for false, which the reader turns back with != 0.
        parcel.writeInt(if (showIncreasedLimitFAQ) 1 else 0)
        parcel.writeString(maximum)
        parcel.writeString(maximumDefinedByUser)
        parcel.writeInt(spentProgress)
        parcel.writeString(available)
        parcel.writeString(minimum)
    }

    override fun describeContents(): Int {
        return 0
    }
}
