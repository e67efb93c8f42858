/*
 * Parcelable holder for one bank name, written to and read from a Parcel as a single nullable
 * string.
 */
package com.daldadex.iti.features.payment.presentation.timeline

import android.os.Parcel
import android.os.Parcelable

/**
 * bankName defaults to an empty string but may be null; writeString and readString both accept
 * null.
 */
data class PixTimelineItemDetailsAccountInfo(var bankName: String? = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankName)
    }

    /**
     * createFromParcel must read fields in the order writeToParcel wrote them; here that is only
     * the bank name.
     */
    companion object CREATOR : Parcelable.Creator<PixTimelineItemDetailsAccountInfo> {
        override fun createFromParcel(parcel: Parcel): PixTimelineItemDetailsAccountInfo {
            return PixTimelineItemDetailsAccountInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<PixTimelineItemDetailsAccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
