/*
 * AnalyticsDTO carries one nullable analytics string. Gson can read it from JSON, and Android can
 * pass it in a Parcel.
 */
package com.daldadex.iti.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * When Gson reads JSON it accepts the keys "analytics", "t1" or "t2", but it always writes
 * "analytics".
 */
data class AnalyticsDTO(
    @SerializedName
    (
    value = "analytics",
    alternate = [
        "t1",
        "t2"
    ]
) var analytics: String?): Parcelable {

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) = with(out) {
        // createFromParcel must read fields in the same order they are written here, so both sides
        // need changing together.
        writeString(analytics)
    }

    override fun describeContents(): Int = 0

    /**
     * Kotlin creates a static CREATOR field for this named companion, which is what Android looks
     * up to rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<AnalyticsDTO> {
        override fun createFromParcel(
            parcel: Parcel,
        ): AnalyticsDTO =
            with (parcel) {
                AnalyticsDTO(
                    readString()
                )
            }

        override fun newArray(
            size: Int,
        ): Array<AnalyticsDTO?> = arrayOfNulls(size)
    }
}
