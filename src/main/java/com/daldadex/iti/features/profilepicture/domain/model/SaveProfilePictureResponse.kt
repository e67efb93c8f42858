/*
 * Wraps the picture URL returned after a profile picture change. Gson fills it from the picture
 * key, and the class parcels it as a single string.
 */
package com.daldadex.iti.features.profilepicture.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Responsável pelo mapeamento da resposta da requisição de alteração da foto de perfil.
 */

class SaveProfilePictureResponse(
    /**
     * Parâmetro “picture”: URL da imagem
     */
    @SerializedName("picture")
    private val pictureUrl: String
) : Parcelable {
    /**
     * Rebuilds the object from the one string that writeToParcel writes. A null string there
     * throws NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    /**
     * Only pictureUrl is written, so this single string is the whole parcel form.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(pictureUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveProfilePictureResponse> {
        override fun createFromParcel(parcel: Parcel): SaveProfilePictureResponse {
            return SaveProfilePictureResponse(parcel)
        }

        override fun newArray(size: Int): Array<SaveProfilePictureResponse?> {
            return arrayOfNulls(size)
        }
    }
}
