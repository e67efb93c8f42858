/*
 * Carries one Pix key's value and type as strings, named for Gson, and parcels them as two
 * strings. createFromParcel reads them in the same order that writeToParcel writes them, value
 * then type. Reordering only one side would swap the two fields.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PixKeyVO(
    @SerializedName("value") val value: String? = null,
    @SerializedName("type") val type: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PixKeyVO> = object : Parcelable.Creator<PixKeyVO> {
            override fun createFromParcel(parcel: Parcel): PixKeyVO {
                // Arguments are evaluated left to right, so the first readString fills value.
                return parcel.run { PixKeyVO(readString(), readString()) }
            }

            override fun newArray(size: Int): Array<PixKeyVO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(value)
            writeString(type)
        }
    }
}
