/*
 * Describes a donor participant with four nullable strings (ispb, name, status, type) for Gson and
 * Android parcels. The parcel constructor and writeToParcel must keep the same field order.
 */
package com.daldadex.iti.common.data.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DonorParticipantDTO(
    @SerializedName("ispb")
    val ispb: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("type")
    val type: String?
) : Parcelable {
    /**
     * Reads ispb, name, status and type in the order writeToParcel writes them. Adding or moving a
     * field means changing both places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Null values are written as nulls and read back unchanged, so each optional field survives
     * the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ispb)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework finds this creator by its name CREATOR. newArray gives an array of
     * nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<DonorParticipantDTO> {
        override fun createFromParcel(parcel: Parcel): DonorParticipantDTO {
            return DonorParticipantDTO(parcel)
        }

        override fun newArray(size: Int): Array<DonorParticipantDTO?> {
            return arrayOfNulls(size)
        }
    }
}
