/*
 * Holds one key as a nullable type and value pair. It is mapped to JSON through Gson and written
 * to a Parcel as two strings.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PixKeyDTO(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("value")
    val value: String? = null
) : Parcelable {
    /**
     * Both strings are read in the order they were written and may come back null, which matches
     * the nullable fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PixKeyDTO> {
        override fun createFromParcel(parcel: Parcel): PixKeyDTO {
            return PixKeyDTO(parcel)
        }

        override fun newArray(size: Int): Array<PixKeyDTO?> {
            return arrayOfNulls(size)
        }
    }
}
