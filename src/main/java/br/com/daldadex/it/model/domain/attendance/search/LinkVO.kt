/*
 * Holds a link and its text, read from the JSON keys "link" and "texto", and lets the pair cross a
 * Parcel.
 */
package br.com.daldadex.it.model.domain.attendance.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LinkVO(
    @SerializedName("link") val link: String = "",
    @SerializedName("texto") val text: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes link and then text; createFromParcel reads them in the same order, so the two methods
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkVO> = object : Parcelable.Creator<LinkVO> {
            // A null string read back becomes empty, which matches the constructor defaults.
            override fun createFromParcel(parcel: Parcel) =
                LinkVO(parcel.readString().orEmpty(), parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<LinkVO?> = arrayOfNulls(size)
        }
    }
}
