/*
 * A value object that Gson fills with a channel's description, icon, name and url, and that is
 * Parcelable so it can be passed between Android components. writeToParcel writes the four strings
 * in a fixed order, and Creator reads them back in that same order, so any change to one order
 * must be made in the other.
 */
package br.com.daldadex.it.model.domain.attendance.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CanaisDisponiveisVO(
    @SerializedName("description")
    private val description: String = "",
    @SerializedName("icone")
    private val icon: String = "",
    @SerializedName("nome")
    private val name: String = "",
    @SerializedName("url")
    private val url: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CanaisDisponiveisVO> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(url)
    }

    class Creator : Parcelable.Creator<CanaisDisponiveisVO> {
        override fun createFromParcel(parcel: Parcel): CanaisDisponiveisVO {
            // Each read must match the write order. The non-null assertion throws if the parcel
            // holds a null string.
            return CanaisDisponiveisVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        /**
         * Returns an array of nulls of size i, for the framework to fill with elements.
         */
        override fun newArray(i: Int): Array<CanaisDisponiveisVO?> {
            return arrayOfNulls(i)
        }
    }
}
