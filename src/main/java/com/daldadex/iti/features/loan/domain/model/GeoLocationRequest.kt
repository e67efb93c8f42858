/*
 * Carries an optional latitude and longitude for a loan request, serialized under the JSON keys
 * "lat" and "long" and parceled with a presence flag before each value.
 */
package com.daldadex.iti.features.loan.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GeoLocationRequest(
    @SerializedName("lat")
    private val lat: Double?,
    @SerializedName("long")
    private val long: Double?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no nullable double, so an int flag of 0 marks null and 1 comes before the
        // value; lat = null and long = 2.5 write 0, 1, 2.5.
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
        if (long == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(long)
        }

    }

    companion object CREATOR : Parcelable.Creator<GeoLocationRequest> {
        override fun createFromParcel(parcel: Parcel): GeoLocationRequest {
            var lat: Double? = null
            // Flags are read in the same lat-then-long order they were written, and any nonzero
            // flag means a double follows.
            if (parcel.readInt() != 0) {
                lat = parcel.readDouble()
            }
            var long: Double? = null
            if (parcel.readInt() != 0) {
                long = parcel.readDouble()
            }
            return GeoLocationRequest(
                lat,
                long
            )
        }

        override fun newArray(size: Int): Array<GeoLocationRequest?> {
            return arrayOfNulls(size)
        }
    }

}
