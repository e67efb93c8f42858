/*
 * Gson-mapped PIX institution entry that is also Parcelable. Its four nullable strings are written
 * and read in the same order: id, ispb, name, branch.
 */
package com.daldadex.iti.commom.data.banklist.repository.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PixInstitutionResponse(
    @SerializedName("institution_id")
    val id: String? = null,

    @SerializedName("ispb")
    val ispb: String? = null,

    @SerializedName("institution_name")
    val name: String? = null,

    @SerializedName("branch")
    val branch: String? = null
) : Parcelable {

    /**
     * This order must match the reads in createFromParcel, because swapping either side moves
     * values between properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(ispb)
        parcel.writeString(name)
        parcel.writeString(branch)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PixInstitutionResponse> {
        /**
         * Null fields survive the round trip because writeString and readString both carry null
         * strings.
         */
        override fun createFromParcel(parcel: Parcel) = PixInstitutionResponse(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PixInstitutionResponse>(size)
    }
}
