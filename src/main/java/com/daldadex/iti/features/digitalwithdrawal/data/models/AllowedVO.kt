/*
 * A Parcelable pair of optional title and message strings, written to and read from the parcel in
 * that order.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import android.os.Parcel
import android.os.Parcelable

data class AllowedVO(
    val title: String? = null,
    val message: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllowedVO> = object : Parcelable.Creator<AllowedVO> {
            override fun createFromParcel(source: Parcel): AllowedVO =
                    AllowedVO(
                            title = source.readString(),
                            message = source.readString()
                    )

            override fun newArray(size: Int): Array<AllowedVO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order must match createFromParcel: title first, then message. A null value survives the
     * round trip because writeString and readString both accept null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
    }
}
