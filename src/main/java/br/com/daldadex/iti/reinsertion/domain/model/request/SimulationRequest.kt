/*
 * Carries latitude and longitude as strings under the same JSON names for Gson, and parcels them
 * in that order.
 */
package br.com.daldadex.iti.reinsertion.domain.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SimulationRequest(

    @SerializedName("latitude")
    private val latitude: String,

    @SerializedName("longitude")
    private val longitude: String

) : Parcelable
{
    // The read order must match writeToParcel, because both values are strings and swapping the
    // reads would silently swap the coordinates. A null value throws NullPointerException.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimulationRequest>
    {
        override fun createFromParcel(parcel: Parcel): SimulationRequest
        {
            return SimulationRequest(parcel)
        }

        override fun newArray(size: Int): Array<SimulationRequest?>
        {
            return arrayOfNulls(size)
        }
    }
}
