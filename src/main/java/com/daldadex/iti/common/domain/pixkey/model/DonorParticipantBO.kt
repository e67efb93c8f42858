/*
 * Carries a participant's ispb, name, status and type as nullable strings. They are filled from
 * JSON by their serialized names and sent through a Parcel as four strings, in an order that
 * CREATOR and writeToParcel must share.
 */
package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DonorParticipantBO(
    @SerializedName("ispb") val ispb: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("type") val type: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DonorParticipantBO> {
            override fun createFromParcel(parcel: Parcel): DonorParticipantBO =
                parcel.run {
                    // The four reads follow the write order in writeToParcel, so a field added to
                    // one side must be added at the same place on the other.
                    DonorParticipantBO(
                        ispb = readString(),
                        name = readString(),
                        status = readString(),
                        type = readString()
                    )
                }

            override fun newArray(size: Int) = arrayOfNulls<DonorParticipantBO>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(ispb)
            writeString(name)
            writeString(status)
            writeString(type)
        }
    }
}
