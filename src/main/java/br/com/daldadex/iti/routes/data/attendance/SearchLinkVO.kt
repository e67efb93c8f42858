/*
 * Holds a link and its text, parcelled as two strings in link-then-text order, with the same shape
 * as LinkVO but as a separate type used for the related links of SearchItemVO.
 */
package br.com.daldadex.iti.routes.data.attendance

import android.os.Parcel
import android.os.Parcelable

class SearchLinkVO(
    private val link: String = "",
    private val text: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchLinkVO> {
            override fun createFromParcel(input: Parcel): SearchLinkVO {
                return SearchLinkVO(
                        link = input.readString()!!,
                        text = input.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SearchLinkVO?> {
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
