package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A due-dated (COBV) charge's dates: when it falls due, and the last day it can still be paid. */
data class DatesDTO(
    @SerializedName("expiration_date") val expirationDate: String? = null,
    @SerializedName("expiration_limit") val expirationLimit: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expirationDate)
        parcel.writeString(expirationLimit)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DatesDTO> {
        override fun createFromParcel(parcel: Parcel) = DatesDTO(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<DatesDTO?> = arrayOfNulls(size)
    }
}
