/*
 * Holds a fee as a value and a percentage, either of which may be null, read from JSON and passed
 * between components as a Parcelable.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Fee(
    @SerializedName("value") val value: Double? = null,
    @SerializedName("percentage") val percentage: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps null Doubles null across the parcel. createFromParcel reads both back
        // in the same order with readValue and a cast.
        parcel.writeValue(value)
        parcel.writeValue(percentage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Fee> {
        override fun createFromParcel(parcel: Parcel) = Fee(
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Double::class.java.classLoader) as Double?
        )

        override fun newArray(size: Int): Array<Fee?> = arrayOfNulls(size)
    }
}
