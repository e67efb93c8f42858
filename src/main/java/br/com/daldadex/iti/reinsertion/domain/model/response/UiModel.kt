/*
 * Bundles a DispositivoSenha, two strings and an int read from JSON by Gson. It flattens them into
 * a Parcel in a fixed order that the Parcel constructor reads back field for field.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UiModel(
    @SerializedName("dispositivoSenha")
    val dispositivoSenha: DispositivoSenha,
    @SerializedName("numeroTelefoneSMS")
    val numeroTelefoneSMS: String,
    @SerializedName("textoSenha")
    val textoSenha: String,
    @SerializedName("qtdDigitosSenha")
    val qtdDigitosSenha: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        DispositivoSenha.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested object goes first, so the constructor has to parse it before the strings.
        dispositivoSenha.writeToParcel(parcel, flags)
        parcel.writeString(numeroTelefoneSMS)
        parcel.writeString(textoSenha)
        parcel.writeInt(qtdDigitosSenha)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UiModel> {
        override fun createFromParcel(parcel: Parcel): UiModel {
            return UiModel(parcel)
        }

        override fun newArray(size: Int): Array<UiModel?> {
            return arrayOfNulls(size)
        }
    }
}
