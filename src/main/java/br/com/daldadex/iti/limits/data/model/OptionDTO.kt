package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One adjustable limit of the limit cards screen, as the server sends it. */
data class OptionDTO(
    @SerializedName("order") val order: Int,
    @SerializedName("name") val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionDTO> {
            override fun createFromParcel(parcel: Parcel): OptionDTO = OptionDTO(parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int): Array<OptionDTO?> = arrayOfNulls(size)
        }
    }
}
