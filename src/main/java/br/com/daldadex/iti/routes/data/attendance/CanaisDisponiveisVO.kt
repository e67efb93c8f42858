/*
 * Holds four strings and parcels them as four consecutive strings, and createFromParcel must read
 * them in exactly the order writeToParcel writes them because a Parcel carries no field names.
 */
package br.com.daldadex.iti.routes.data.attendance

import android.os.Parcel
import android.os.Parcelable

class CanaisDisponiveisVO(
    private val descricao: String = "",
    private val icone: String = "",
    private val nome: String = "",
    private val url: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CanaisDisponiveisVO> {
            override fun createFromParcel(input: Parcel): CanaisDisponiveisVO {
                return CanaisDisponiveisVO(
                        descricao = input.readString()!!,
                        icone = input.readString()!!,
                        nome = input.readString()!!,
                        url = input.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CanaisDisponiveisVO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here is descricao, icone, nome, url, matching the reads in createFromParcel.
        parcel.writeString(descricao)
        parcel.writeString(icone)
        parcel.writeString(nome)
        parcel.writeString(url)
    }
}
