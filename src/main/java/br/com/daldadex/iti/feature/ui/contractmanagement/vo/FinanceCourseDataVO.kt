/*
 * Holds five strings (section title, card title, description, link name and link URL) and flattens
 * them into an Android Parcel. They are written and read back in one fixed order, and
 * createFromParcel asserts that each one is non-null.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import android.os.Parcel
import android.os.Parcelable

data class FinanceCourseDataVO(
    private val sectionTitle: String,

    private val cardTitle: String,

    private val description: String,

    private val linkName: String,

    private val linkUrl: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FinanceCourseDataVO> {

        override fun createFromParcel(parcel: Parcel): FinanceCourseDataVO {
            return FinanceCourseDataVO(
                sectionTitle = parcel.readString()!!,
                cardTitle = parcel.readString()!!,
                description = parcel.readString()!!,
                linkName = parcel.readString()!!,
                linkUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FinanceCourseDataVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This order must match the named arguments in createFromParcel, because swapping two lines
     * here silently swaps those two values on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionTitle)
        parcel.writeString(cardTitle)
        parcel.writeString(description)
        parcel.writeString(linkName)
        parcel.writeString(linkUrl)
    }
}
