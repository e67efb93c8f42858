/*
 * Holds a title, a subtitle and a back-button flag as a Parcelable that HandleSuccess writes
 * inline into its own parcel.
 */
package br.com.daldadex.iti.setup.domain.common.successmodel

import android.os.Parcel
import android.os.Parcelable

data class HeaderSuccess(
    val title: String,
    val subtitle: String,
    val hasBackButton: Boolean = false
) : Parcelable {
    /**
     * Reads the title, then the subtitle, then the flag int, matching writeToParcel. HandleSuccess
     * reads its next fields right after these, so this order must stay in step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(if (hasBackButton) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HeaderSuccess> {
        override fun createFromParcel(parcel: Parcel): HeaderSuccess = HeaderSuccess(parcel)

        override fun newArray(size: Int): Array<HeaderSuccess?> = arrayOfNulls(size)
    }
}
