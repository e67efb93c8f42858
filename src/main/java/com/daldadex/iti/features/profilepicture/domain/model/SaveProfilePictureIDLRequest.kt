/*
 * Carries the picture type and picture data for a profile picture change. Gson serializes them
 * under the picture_type and picture keys, and the class parcels them by hand as two strings. The
 * enum travels as its constant name and is rebuilt with valueOf, so the parcel form and the JSON
 * form of the type differ.
 */
package com.daldadex.iti.features.profilepicture.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Responsável pelo mapeamento da requisição de alteração da foto de perfil.
 */

data class SaveProfilePictureIDLRequest(
    /**
     * Parâmetro "picture_type": Tipo de imagem
     */
    @SerializedName("picture_type")
    private val type: PictureType,

    /**
     * Parâmetro “picture”: Dados da imagem
     */
    @SerializedName("picture")
    private val data: String
): Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them. valueOf throws
     * IllegalArgumentException for an unknown name, and !! throws on a null string.
     */
    constructor(parcel: Parcel) : this(
        PictureType.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    /**
     * Writes type.name, for example ITICON rather than the Gson value iticon, because the parcel
     * constructor parses it with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(type.name)
        writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveProfilePictureIDLRequest> {
        override fun createFromParcel(parcel: Parcel): SaveProfilePictureIDLRequest {
            return SaveProfilePictureIDLRequest(parcel)
        }

        override fun newArray(size: Int): Array<SaveProfilePictureIDLRequest?> {
            return arrayOfNulls(size)
        }
    }
}
