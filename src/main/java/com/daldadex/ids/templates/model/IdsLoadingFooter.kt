/*
 * Moves a footer text and optional icon through a Parcel, reading the two strings back in the
 * order they were written.
 */
package com.daldadex.ids.templates.model

import android.os.Parcel
import android.os.Parcelable

data class IdsLoadingFooter(val text: String, val icon: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<IdsLoadingFooter> {
        override fun createFromParcel(parcel: Parcel): IdsLoadingFooter {
            // A null first string throws here, while a null second string is kept as a missing
            // icon.
            return IdsLoadingFooter(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IdsLoadingFooter?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(icon)

    }


}
