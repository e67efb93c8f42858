/*
 * Describes one participating store from the JSON response, with Gson mapping each key to a field
 * whose name differs from it, for example "number" to storeComplement and "place" to storeAddress.
 * The record is parcelled field by field. BenefitsParticipantsStoresResponse embeds these records
 * by calling writeToParcel and createFromParcel directly, so each record must read back exactly
 * the values it wrote.
 */
package com.daldadex.iti.domain.models.data.benefits

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParticipantInfoVO(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var partnerName: String,
    @SerializedName("status") var storeStatus: String,
    @SerializedName("zipCode") var storeZipcode: String,
    @SerializedName("place") var storeAddress: String,
    @SerializedName("number") var storeComplement: String,
    @SerializedName("neighborhood") var storeNeighborhood: String,
    @SerializedName("city") var storeCity: String,
    @SerializedName("state") var storeState: String,
    @SerializedName("country") var storeCountry: String,
    @SerializedName("phone") var storePhone: String,
    @SerializedName("lat") var storeLat: Double,
    @SerializedName("lon") var storeLon: Double,
    @SerializedName("distance") var storeDistance: Double
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ParticipantInfoVO> {

        /**
         * Reads in the same order that writeToParcel writes: one int, then eleven strings, then
         * three doubles. Each readString() is asserted non-null with !!, so a null string in the
         * parcel throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): ParticipantInfoVO = with(parcel){
            ParticipantInfoVO(
                readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readDouble(),
                readDouble(),
                readDouble()
            )
        }

        override fun newArray(size: Int): Array<ParticipantInfoVO?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeInt(id)
        writeString(partnerName)
        writeString(storeStatus)
        writeString(storeZipcode)
        writeString(storeAddress)
        writeString(storeComplement)
        writeString(storeNeighborhood)
        writeString(storeCity)
        writeString(storeState)
        writeString(storeCountry)
        writeString(storePhone)
        // The coordinates and the distance go last as doubles, matching the final three
        // readDouble() calls.
        writeDouble(storeLat)
        writeDouble(storeLon)
        writeDouble(storeDistance)
    }
}
