/*
 * Holds a delivery address that Gson fills from JSON keys matching each field, and that can travel
 * inside an Android Parcel. writeToParcel writes the eight strings in declaration order, and
 * CREATOR reads them back positionally in that same order, so both lists must change together.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingAddress constructor(
    @SerializedName("address") val address: String,
    @SerializedName("city") val city: String,
    @SerializedName("complementaryAddress") val complementaryAddress: String,
    @SerializedName("country") val country: String,
    @SerializedName("neighborhood") val neighborhood: String,
    @SerializedName("number") val number: String,
    @SerializedName("state") val state: String,
    @SerializedName("zipCode") val zipCode: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the layout. A field written out of place would land in the wrong
     * constructor argument when read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(complementaryAddress)
        dest.writeString(country)
        dest.writeString(neighborhood)
        dest.writeString(number)
        dest.writeString(state)
        dest.writeString(zipCode)
    }

    companion object CREATOR : Parcelable.Creator<TrackingAddress> {
        /**
         * Each readString is asserted with !!, so a parcel whose next string is null or absent
         * throws instead of producing an address.
         */
        override fun createFromParcel(parcel: Parcel): TrackingAddress {
            return TrackingAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TrackingAddress?> {
            return arrayOfNulls(size)
        }
    }
}
