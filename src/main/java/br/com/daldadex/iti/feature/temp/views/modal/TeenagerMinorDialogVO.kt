/*
 * Carries an optional string list as a Parcelable, and the list is the only thing written. It is
 * read back with createStringArrayList, so a null list comes back null and an empty list comes
 * back empty.
 */
package br.com.daldadex.iti.feature.temp.views.modal

import android.os.Parcel
import android.os.Parcelable

class TeenagerMinorDialogVO(val contentList: ArrayList<String>? = null) : Parcelable {
    companion object {
        @JvmField val CREATOR =
            object : Parcelable.Creator<TeenagerMinorDialogVO> {
                override fun createFromParcel(parcel: Parcel) = TeenagerMinorDialogVO(parcel.createStringArrayList())

                override fun newArray(size: Int): Array<TeenagerMinorDialogVO?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeStringList(contentList)
    }
}
