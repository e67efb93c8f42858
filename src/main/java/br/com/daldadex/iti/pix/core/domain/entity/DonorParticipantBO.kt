/*
 * Describes a donor participant by ispb, name, status and type. All four are nullable and have no
 * defaults, so every caller must pass each one explicitly. Gson reads it from JSON, and it is
 * parcelled as four strings.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DonorParticipantBO(
    @SerializedName("ispb")
    val ispb: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("type")
    val type: String?
): Parcelable {

    /**
     * Reads in the write order ispb, name, status, type. All four are strings, so a mismatched
     * order would not fail; it would shift values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ispb)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DonorParticipantBO> {
        override fun createFromParcel(parcel: Parcel): DonorParticipantBO {
            return DonorParticipantBO(parcel)
        }

        override fun newArray(size: Int): Array<DonorParticipantBO?> {
            return arrayOfNulls(size)
        }
    }
}
