/*
 * Describes one picture folder by its count, name and thumbnail, and implements Parcelable by
 * hand. writeToParcel and createFromParcel handle the three fields in one fixed order.
 */
package com.daldadex.iti.features.profilepicture.domain.model

import android.os.Parcel
import android.os.Parcelable

class ProfilePicturesFoldersModel(
    val folderCount: Int,
    val folderName: String,
    val folderThumbnail: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes folderCount, folderName and folderThumbnail in that order, and createFromParcel reads
     * them back in the same order, so reordering either side corrupts the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(folderCount)
        writeString(folderName)
        writeString(folderThumbnail)
    }

    companion object CREATOR : Parcelable.Creator<ProfilePicturesFoldersModel> {

        /**
         * If readString() returns null, the !! throws NullPointerException rather than building a
         * model with a missing name or thumbnail.
         */
        override fun createFromParcel(parcel: Parcel): ProfilePicturesFoldersModel = with(parcel) {
            ProfilePicturesFoldersModel(
                folderCount = readInt(),
                folderName = readString()!!,
                folderThumbnail = readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProfilePicturesFoldersModel?> {
            return arrayOfNulls(size)
        }
    }
}
