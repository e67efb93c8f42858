/*
 * Holds an optional latitude and longitude for Gson and parcels them as two flag-prefixed doubles.
 * Absent is written as 0, and present as 1 followed by the value; CREATOR reads them back in the
 * same order.
 */
package br.com.daldadex.iti.feature.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoanOriginationGeoLocationRequest(
    @SerializedName("lat")
    var lat: Double?,
    @SerializedName("long")
    var long: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Because lat is a var, the compiler cannot smart-cast it after the null check, so the
            // elvis supplies a non-null Double. The 0.0 is reached only if lat changes between the
            // check and the read.
            when {
                lat == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeDouble(lat ?: 0.0)
                }
            }
            when {
                long == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeDouble(long ?: 0.0)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LoanOriginationGeoLocationRequest> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationGeoLocationRequest {
            return parcel.run {
                LoanOriginationGeoLocationRequest(
                    lat = when (readInt()) {
                        0 -> null
                        else -> readDouble()
                    },
                    long = when (readInt()) {
                        0 -> null
                        else -> readDouble()
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<LoanOriginationGeoLocationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
