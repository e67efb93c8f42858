/*
 * Holds a pix key's type and value as plain strings, with no enum check, and parcels them in that
 * order.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class KeyBO(
    val type: String? = null,
    val value: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KeyBO> {
        /**
         * Reads type and then value, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = KeyBO(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<KeyBO?> = arrayOfNulls(size)
    }
}
