/*
 * Holds the exclusion page's title, text and button label, which Gson maps from snake_case JSON
 * keys. As a Parcelable, it can pass between Android components: writeToParcel writes the three
 * strings and the parcel constructor reads them back in the same order.
 */
package br.com.daldadex.iti.safelist.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExclusionPageDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("button_label")
    val buttonLabel: String
) : Parcelable {
    /**
     * A string written as null makes the !! check throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(buttonLabel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExclusionPageDTO> {
        override fun createFromParcel(parcel: Parcel) = ExclusionPageDTO(parcel)

        override fun newArray(size: Int): Array<ExclusionPageDTO?> = arrayOfNulls(size)
    }
}
