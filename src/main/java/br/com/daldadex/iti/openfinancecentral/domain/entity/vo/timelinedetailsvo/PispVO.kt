/*
 * Holds a logo URL and a name, both nullable, and round-trips them through a Parcel by writing and
 * reading two strings in the same order.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.os.Parcel
import android.os.Parcelable

data class PispVO(
    val logoUrl: String?,
    val name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Swapping these two writes without also swapping the constructor reads would silently
     * exchange logoUrl and name on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logoUrl)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PispVO> {
        override fun createFromParcel(parcel: Parcel): PispVO {
            return PispVO(parcel)
        }

        override fun newArray(size: Int): Array<PispVO?> {
            return arrayOfNulls(size)
        }
    }
}
