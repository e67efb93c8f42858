/*
 * Carries a single hashed string, filled by Gson from the "hashed_data" key, and moves it between
 * components as a Parcel holding just that string.
 */
package com.daldadex.iti.domain.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EncryptionResponse(
    @SerializedName("hashed_data")
    private val code: String = ""
) : Parcelable {

    fun getHashedData(): String = code

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<EncryptionResponse> {
            // Reads back the one string writeToParcel wrote; the !! relies on code being non-null.
            override fun createFromParcel(parcel: Parcel): EncryptionResponse =
                EncryptionResponse(parcel.readString()!!)

            override fun newArray(size: Int): Array<EncryptionResponse?> =
                arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }
}
