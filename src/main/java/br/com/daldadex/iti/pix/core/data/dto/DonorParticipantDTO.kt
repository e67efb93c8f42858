/*
 * Holds a donor participant (ispb, name, status, type) read from JSON, parcels it as four strings,
 * and maps it to the domain's DonorParticipantBO.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.domain.entity.DonorParticipantBO
import com.google.gson.annotations.SerializedName

data class DonorParticipantDTO(
    @SerializedName("ispb") val ispb: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("type") val type: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ispb)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DonorParticipantDTO> {
        /**
         * Reads the four strings back in the order writeToParcel wrote them, so a change to one
         * side's order must be made on the other too.
         */
        override fun createFromParcel(parcel: Parcel) = DonorParticipantDTO(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<DonorParticipantDTO?> = arrayOfNulls(size)
    }
}

/**
 * Passes the fields positionally in the order ispb, name, status, type, with no conversion and no
 * null checks.
 */
fun DonorParticipantDTO.toDonorParticipantBO() = DonorParticipantBO(ispb, name, status, type)
