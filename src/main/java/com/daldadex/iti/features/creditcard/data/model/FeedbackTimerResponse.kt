/*
 * Wraps a single timer value that Gson reads from JSON, and makes it Parcelable so it can be
 * passed between Android components.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedbackTimerResponse(
    @SerializedName("timer")
    val timer: Long
): Parcelable {
    /**
     * Reads back the single long that writeToParcel writes; the parcel holds nothing else, so the
     * two methods must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackTimerResponse> {
        override fun createFromParcel(parcel: Parcel): FeedbackTimerResponse {
            return FeedbackTimerResponse(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackTimerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
