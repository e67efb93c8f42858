/*
 * Passes one title string between Android components through a Parcel.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

data class AttendanceFaqParams(
    val title: String
) : Parcelable {
    /**
     * The non-null assertion throws if the Parcel yields null at this position.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    /**
     * Zero means the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttendanceFaqParams> {
        override fun createFromParcel(parcel: Parcel): AttendanceFaqParams {
            return AttendanceFaqParams(parcel)
        }

        override fun newArray(size: Int): Array<AttendanceFaqParams?> {
            return arrayOfNulls(size)
        }
    }

}
