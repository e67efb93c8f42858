/*
 * Holds four nullable strings and moves them into and out of an Android Parcel. writeToParcel
 * writes id, kinship, name and updateDate in that order, and the private reader in CREATOR reads
 * four strings back in the same order, so both sides must change together.
 */
package com.daldadex.iti.common.domain.person

import android.os.Parcel
import android.os.Parcelable

data class ParentBO(
    val id: String?,
    var kinship: String?,
    var name: String?,
    var updateDate: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(kinship)
        parcel.writeString(name)
        parcel.writeString(updateDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParentBO> {
        override fun createFromParcel(parcel: Parcel): ParentBO {
            // PersonBO also calls this once for each entry of its parents list, at the current
            // parcel position.
            return parcel.readParentBO()
        }

        override fun newArray(size: Int): Array<ParentBO?> {
            return arrayOfNulls(size)
        }

        private fun Parcel.readParentBO(): ParentBO {
            return ParentBO(
                id = readString(),
                kinship = readString(),
                name = readString(),
                updateDate = readString()
            )
        }
    }
}
