/*
 * Carries the account id, customer id, picture type and picture data for a profile picture change.
 * Gson maps the private fields to their annotated JSON keys, and the class parcels them by hand as
 * four strings. Parcel order must match between writeToParcel and the parcel constructor.
 */
package com.daldadex.iti.features.profilepicture.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Responsável pelo mapeamento da requisição de alteração da foto de perfil.
 */

data class SaveProfilePictureRequest(
    /**
     * Parâmetro "account_id"
     */
    @SerializedName("account_id")
    private val accounId: String,
    /**
     * Parâmetro “customer_id”
     */
    @SerializedName("customer_id")
    private val customerId: String,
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
     * Reads account id, customer id, type name and data in the order writeToParcel writes them.
     * Swapping the first two reads would not fail; it would silently exchange the two ids.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        PictureType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
    )

    /**
     * The enum goes out as its constant name, for example PICTURE rather than the JSON value
     * image, so that PictureType.valueOf can read it back in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(accounId)
        writeString(customerId)
        writeString(type.name)
        writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveProfilePictureRequest> {
        override fun createFromParcel(parcel: Parcel): SaveProfilePictureRequest {
            return SaveProfilePictureRequest(parcel)
        }

        override fun newArray(size: Int): Array<SaveProfilePictureRequest?> {
            return arrayOfNulls(size)
        }
    }
}
