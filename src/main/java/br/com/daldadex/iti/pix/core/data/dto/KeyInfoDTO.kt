/*
 * Gson-mapped pair of a key name and its KeyTypeDTO, made Parcelable. The name is written first
 * and the type is handed to KeyTypeDTO's own writeToParcel, so reading must take the string first
 * and then let KeyTypeDTO.CREATOR consume the rest.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KeyInfoDTO(
    @SerializedName("name")
    private val name: String,
    @SerializedName("type")
    private val type: KeyTypeDTO,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        type.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeyInfoDTO> {
        override fun createFromParcel(parcel: Parcel): KeyInfoDTO {
            // The !! throws if a null name was written, so the non-null name type holds after
            // reading.
            return KeyInfoDTO(
                parcel.readString()!!,
                KeyTypeDTO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<KeyInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}
