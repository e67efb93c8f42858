/*
 * Holds a title resource, an ordered list of AccreditationPage items, a page name and a back tag
 * index as a Parcelable. writeToParcel writes the title, the list size, each page through its own
 * writer, then the name and index. The private constructor reads back that exact sequence, so the
 * two must change together.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable

class AccreditationPageViewData(
    val title: Int,
    val pages: List<AccreditationPage>,
    val pageName: String,
    val backTagIndex: Int
) : Parcelable {

    /**
     * Kotlin evaluates the arguments left to right, so the parcel is consumed in field order.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<AccreditationPage>().apply {
            // The size written before the pages says how many page records follow; zero yields an
            // empty list.
            val size = parcel.readInt()
            for (index in 0 until size) {
                add(AccreditationPage.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(pages.size)
        pages.forEach { page ->
            page.writeToParcel(parcel, 0)
        }
        parcel.writeString(pageName)
        parcel.writeInt(backTagIndex)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccreditationPageViewData) return false

        if (title != other.title) return false
        if (pages != other.pages) return false
        if (pageName != other.pageName) return false
        if (backTagIndex != other.backTagIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title
        result = 31 * result + pages.hashCode()
        result = 31 * result + pageName.hashCode()
        // Example: title 1, pages hash 0, name hash 0 and index 3 give ((31*1)*31)*31+3 = 29794.
        result = 31 * result + backTagIndex
        return result
    }

    override fun toString(): String {
        return "AccreditationPageViewData(title=$title, pages=$pages, pageName=$pageName, backTagIndex=$backTagIndex)"
    }

    companion object CREATOR : Parcelable.Creator<AccreditationPageViewData> {
        override fun createFromParcel(parcel: Parcel): AccreditationPageViewData {
            return AccreditationPageViewData(parcel)
        }

        override fun newArray(size: Int): Array<AccreditationPageViewData?> {
            return arrayOfNulls(size)
        }
    }
}
