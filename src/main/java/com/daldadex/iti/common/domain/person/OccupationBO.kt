/*
 * Holds an occupation entry with nullable fields. It parcels the two strings first, then isCbo as
 * a presence int plus an optional value int.
 */
package com.daldadex.iti.common.domain.person

import android.os.Parcel
import android.os.Parcelable

data class OccupationBO(
    val id: String?,
    val occupationDescription: String?,
    val isCbo: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(occupationDescription)
        // isCbo = true writes 1 then 1, false writes 1 then 0, and null writes only 0.
        // createFromParcel reads it back the same way.
        if (isCbo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCbo) {1} else { 0 })
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OccupationBO> {
        override fun createFromParcel(parcel: Parcel): OccupationBO {
            return OccupationBO(
                parcel.readString(), parcel.readString(),
                if(parcel.readInt() == 0){ null} else {parcel.readInt() != 0})
        }

        override fun newArray(size: Int): Array<OccupationBO?> {
            return arrayOfNulls(size)
        }
    }
}
