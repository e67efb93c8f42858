/*
 * Holds one email address of a person with nullable fields, and parcels id, the main flag, email
 * and updateDate in that order.
 */
package com.daldadex.iti.common.domain.person

import android.os.Parcel
import android.os.Parcelable

data class EmailBO(
    val id: String?,
    val main: Boolean?,
    val email: String?,
    val updateDate: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (main == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (main) {1} else { 0 })
        }
        parcel.writeString(email)
        parcel.writeString(updateDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailBO> {
        override fun createFromParcel(parcel: Parcel): EmailBO {
            // Reads main as a presence int and then, only if that is nonzero, a value int,
            // mirroring writeToParcel so the two strings after it stay aligned.
            return EmailBO(
                parcel.readString(),
                if(parcel.readInt() == 0){ null} else {parcel.readInt() != 0},
                parcel.readString(),
            parcel.readString())
        }

        override fun newArray(size: Int): Array<EmailBO?> {
            return arrayOfNulls(size)
        }
    }
}
