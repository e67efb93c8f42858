package br.com.daldadex.iti.safelist.domain.bo

import android.os.Parcel
import android.os.Parcelable

/** A button card of the success page: its text, icon token and the deep link it opens. */
data class CardBO(
    val text: String,
    val icon: String,
    val destination: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(icon)
        dest.writeString(destination)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardBO> {
            override fun createFromParcel(source: Parcel) =
                CardBO(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<CardBO?> = arrayOfNulls(size)
        }
    }
}
