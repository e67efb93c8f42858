/*
 * Carries the input key page's title, text, button icon and FAQ deeplink, which Gson maps from
 * snake_case keys. It is Parcelable so it can pass between Android components.
 */
package br.com.daldadex.iti.safelist.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InputKeyPageDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("button_icon")
    val buttonIcon: String,
    @SerializedName("deeplink_faq")
    val deeplinkFaq: String
) : Parcelable {
    /**
     * Reads the four strings in writeToParcel's order, and any null string throws through the !!
     * checks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(buttonIcon)
        parcel.writeString(deeplinkFaq)
    }

    override fun describeContents(): Int = 0

    /**
     * HomeResponseDTO also calls this CREATOR to read the page inline from its own parcel.
     */
    companion object CREATOR : Parcelable.Creator<InputKeyPageDTO> {
        override fun createFromParcel(parcel: Parcel) = InputKeyPageDTO(parcel)

        override fun newArray(size: Int): Array<InputKeyPageDTO?> = arrayOfNulls(size)
    }
}
