/*
 * Holds the required title and subtitle of an error screen and carries them as a Parcelable. Both
 * strings are written and read in the same order. Rebuilding from a parcel that holds null for
 * either string throws at the !! in createFromParcel.
 */
package com.daldadex.ids.templates.model

import android.os.Parcel
import android.os.Parcelable

class IdsErrorTextData(
    val title: String,
    val subtitle: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is IdsErrorTextData) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        // The title hash is scaled by 31 before the subtitle hash is added, so swapping title and
        // subtitle usually changes the result.
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdsErrorTextData(title=$title, subtitle=$subtitle)"
    }

    companion object CREATOR : Parcelable.Creator<IdsErrorTextData> {
        override fun createFromParcel(parcel: Parcel): IdsErrorTextData {
            // The first string read becomes the title and the second the subtitle, matching the
            // write order.
            return IdsErrorTextData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IdsErrorTextData?> {
            return arrayOfNulls(size)
        }
    }
}
