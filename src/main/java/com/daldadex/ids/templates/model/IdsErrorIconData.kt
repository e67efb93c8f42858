/*
 * Describes an error icon as an optional string, an optional resource id, or both, and serialises
 * it through Parcel. Parcel ints cannot hold null, so the resource id is preceded by a presence
 * marker. For example, resource 5 writes string, 1, 5, while a null resource writes string, 0.
 */
package com.daldadex.ids.templates.model

import android.os.Parcel
import android.os.Parcelable

class IdsErrorIconData(
    val iconString: String? = null,
    val iconResource: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconString)
        // A 0/1 marker tells whether an icon resource follows
        if (iconResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconResource)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is IdsErrorIconData) return false

        if (iconString != other.iconString) return false
        if (iconResource != other.iconResource) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so (null, null) and (null, 0) share a hash but are still
        // unequal under equals.
        var result = iconString?.hashCode() ?: 0
        result = 31 * result + (iconResource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdsErrorIconData(" +
                "iconString=$iconString, " +
                "iconResource=$iconResource)"
    }

    companion object CREATOR : Parcelable.Creator<IdsErrorIconData> {
        override fun createFromParcel(parcel: Parcel): IdsErrorIconData {
            // Reads in write order: the string, then the marker, and a second int only when the
            // marker is nonzero.
            return IdsErrorIconData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IdsErrorIconData?> {
            return arrayOfNulls(size)
        }
    }
}
