/*
 * Wraps one optional analytics string so Gson can read it from any of three JSON names and Android
 * can pass it between components as a Parcelable.
 */
package br.com.daldadex.iti.sdk.itiktxcore.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnalyticsDTO(
    @SerializedName(value = "analytics", alternate = ["t1", "t2"]) private val analytics: String?
) : Parcelable {
    /**
     * Reads back the single string that writeToParcel writes, so the read order must match the
     * write order if fields are added.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analytics)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsDTO> {
        override fun createFromParcel(parcel: Parcel): AnalyticsDTO {
            return AnalyticsDTO(parcel)
        }

        override fun newArray(size: Int): Array<AnalyticsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
