/*
 * Holds a link and its text and parcels them as two consecutive strings, which createFromParcel
 * reads back in the same order.
 */
package br.com.daldadex.iti.routes.data.attendance

import android.os.Parcel
import android.os.Parcelable

class LinkVO(
    private val link: String = "",
    private val text: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkVO> {
            override fun createFromParcel(input: Parcel): LinkVO {
                return LinkVO(
                        link = input.readString()!!,
                        text = input.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LinkVO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(text)
    }
}
