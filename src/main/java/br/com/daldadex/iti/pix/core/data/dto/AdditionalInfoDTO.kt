/*
 * A name and value pair read by Gson and passed between Android components as a Parcelable.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdditionalInfoDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable {

    /**
     * Both fields are written as strings, in the same order createFromParcel reads them; null
     * survives as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdditionalInfoDTO> {
        override fun createFromParcel(parcel: Parcel) = AdditionalInfoDTO(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AdditionalInfoDTO?> = arrayOfNulls(size)
    }
}
