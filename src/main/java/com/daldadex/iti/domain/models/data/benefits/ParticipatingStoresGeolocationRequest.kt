/*
 * Holds the search parameters sent to look up participating stores near a point: latitude,
 * longitude, a radius and a store name, serialized by Gson under short keys. It is also Parcelable
 * and writes and reads its four fields in the same fixed order.
 */
package com.daldadex.iti.domain.models.data.benefits

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParticipatingStoresGeolocationRequest(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lon") val longitude: Double,
    @SerializedName("rad") val radius: Int,
    @SerializedName("name") val storeName: String
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ParticipatingStoresGeolocationRequest> {

        override fun createFromParcel(parcel: Parcel): ParticipatingStoresGeolocationRequest = with(parcel){
            ParticipatingStoresGeolocationRequest(
                readDouble(),
                readDouble(),
                readInt(),
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<ParticipatingStoresGeolocationRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeDouble(latitude)
        writeDouble(longitude)
        writeInt(radius)
        writeString(storeName)
    }
}
