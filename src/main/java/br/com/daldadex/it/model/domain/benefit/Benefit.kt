/*
 * Holds a benefit's name, description and image, read from the JSON keys "nome", "descricao" and
 * "imagem", and carries them across a Parcel.
 */
package br.com.daldadex.it.model.domain.benefit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Benefit(
    @SerializedName("nome") val name: String = "",
    @SerializedName("descricao") val description: String = "",
    @SerializedName("imagem") val image: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order name, description, image must match the three reads in createFromParcel; swapping
     * two writes would silently swap those fields on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Benefit> = object : Parcelable.Creator<Benefit> {
            // Null strings read back as empty strings, as the defaults do.
            override fun createFromParcel(parcel: Parcel) = Benefit(
                parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty()
            )

            override fun newArray(size: Int): Array<Benefit?> = arrayOfNulls(size)
        }
    }
}
