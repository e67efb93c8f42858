/*
 * Gson-mapped pair of nullable type and value strings that can also travel in a Parcel, written
 * and read in the same order, type first.
 */
package com.daldadex.iti.flows.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PixKeyContactResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel; writeString accepts null, so absent fields come
        // back as null.
        parcel.writeString(type)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<PixKeyContactResponse> {
        override fun createFromParcel(parcel: Parcel): PixKeyContactResponse {
            return PixKeyContactResponse (
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PixKeyContactResponse?> {
            return arrayOfNulls(size)
        }
    }
}
