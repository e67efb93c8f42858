/*
 * Holds one tracking step as four nullable strings and parcels them with no per-field flags, since
 * writeString and readString carry null themselves. The strings are written and read in the same
 * fixed order, and TimelineDetailsVO relies on each item using exactly this layout to read list
 * items back to back.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TrackingVO(val description: String?,
                      val status: String?,
                      val timestamp: String?,
                      val type: String?) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    /**
     * Changing this order without changing the Parcel constructor swaps field values silently
     * instead of failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(status)
        parcel.writeString(timestamp)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingVO> {
        override fun createFromParcel(parcel: Parcel): TrackingVO {
            return TrackingVO(parcel)
        }

        override fun newArray(size: Int): Array<TrackingVO?> {
            return arrayOfNulls(size)
        }
    }
}
