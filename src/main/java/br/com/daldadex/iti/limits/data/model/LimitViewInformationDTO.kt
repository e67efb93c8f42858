/*
 * Holds a title and description mapped by Gson and stores both strings in a Parcel in a fixed
 * order.
 */
package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitViewInformationDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Title goes first and description second. createFromParcel must read them in this same
        // sequence.
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitViewInformationDTO> {
        override fun createFromParcel(parcel: Parcel): LimitViewInformationDTO {
            return LimitViewInformationDTO(
                title = parcel.readString()!!,
                description = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LimitViewInformationDTO?> {
            return arrayOfNulls(size)
        }
    }
}
