/*
 * Maps the description, icone, nome and url JSON keys into private strings and passes them through
 * a Parcel as four consecutive strings, from which CREATOR rebuilds the object.
 */
package br.com.daldadex.iti.feature.data.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CanaisDisponiveisVO(@field:SerializedName("description") private val descricao: String = "",
                          @field:SerializedName("icone") private val icone: String = "",
                          @field:SerializedName("nome") private val nome: String = "",
                          @field:SerializedName("url") private val url: String = "") : Parcelable {

    /**
     * This write order is the parcel format: createFromParcel reads by position, so changing the
     * order here without changing it there would swap fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descricao)
        parcel.writeString(icone)
        parcel.writeString(nome)
        parcel.writeString(url)
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CanaisDisponiveisVO> {
        override fun createFromParcel(parcel: Parcel): CanaisDisponiveisVO {
            return CanaisDisponiveisVO(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CanaisDisponiveisVO?> {
            return arrayOfNulls(size)
        }
    }
}
