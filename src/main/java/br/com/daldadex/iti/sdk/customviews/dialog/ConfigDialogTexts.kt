/*
 * Holds a dialog title, a required subtitle and an integer alignment, parcelled as string, string,
 * int in that order.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.os.Parcel
import android.os.Parcelable

data class ConfigDialogTexts(
    val title: String? = null,
    val subtitle: String,
    val subtitleAlignment: Int = 2
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!! ,
        parcel.readInt()
    )


    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(title)
        writeString(subtitle)
        writeInt(subtitleAlignment)
    }

    override fun describeContents(): Int = 0


    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<ConfigDialogTexts> {
        override fun createFromParcel(parcel: Parcel): ConfigDialogTexts {
            return ConfigDialogTexts(parcel)
        }

        override fun newArray(size: Int): Array<ConfigDialogTexts?> {
            return arrayOfNulls(size)
        }
    }
}
