/*
 * Describes a button that Gson reads from Portuguese keys in a server reply, and is Parcelable so
 * it can travel in a Bundle or Intent between Android components.
 */
package br.com.daldadex.iti.portability.data.dto.response.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SalaryPortabilityButton(
    @SerializedName("titulo") val title: String?,
    @SerializedName("acao") val action: String?,
    @SerializedName("tag") val tag: String?,
    @SerializedName("icone") val icon: String?,
    @SerializedName("feedback") val feedback: String?
) : Parcelable {
    /**
     * Reads the five strings in the same order that writeToParcel writes them, so reordering
     * either side would swap field values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(action)
        parcel.writeString(tag)
        parcel.writeString(icon)
        parcel.writeString(feedback)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Android framework looks for a static field of
     * that name to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<SalaryPortabilityButton> {
        override fun createFromParcel(parcel: Parcel): SalaryPortabilityButton {
            return SalaryPortabilityButton(parcel)
        }

        override fun newArray(size: Int): Array<SalaryPortabilityButton?> {
            return arrayOfNulls(size)
        }
    }

}
