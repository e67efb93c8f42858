/*
 * Describes a recharge carrier that Android can pass between components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must use the same field order: id, name, hasImage as
 * an int, then the optional icon.
 */
package com.daldadex.iti.domain.models.business

import android.os.Parcel
import android.os.Parcelable

data class RechargeCarrierBO(
    val id: String,
    val name: String,
    val hasImage: Boolean,
    private var icon: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeCarrierBO> = Creator()
    }

    class Creator : Parcelable.Creator<RechargeCarrierBO> {
        override fun createFromParcel(parcel: Parcel): RechargeCarrierBO {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            // hasImage is stored as an int, where 1 means true and 0 means false.
            val hasImage = parcel.readInt() != 0
            // The presence flag is read first, and the icon int is read only when the flag is
            // non-zero, matching writeToParcel.
            val iconInt = if (parcel.readInt() != 0) parcel.readInt() else null
            return RechargeCarrierBO(id, name, hasImage, iconInt)
        }

        override fun newArray(size: Int): Array<RechargeCarrierBO?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (hasImage) 1 else 0)
        // Presence flag, followed by the value when an icon is set
        val iconValue = icon
        if (iconValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconValue)
        }
    }
}
