/*
 * Holds a banner status and optional banner data, which Gson fills from the JSON keys in the
 * annotations, and passes them between Android components as a Parcelable. The parcel layout is
 * the status name, then a 1 or 0 flag, then the data's own fields only when the flag is 1. The
 * Parcel constructor must read in exactly the order writeToParcel writes.
 */
package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TimerBannerResponse : Parcelable {
    @SerializedName("status")
    val status: TimerBannerStatus
    @SerializedName("data")
    val data: TimerBannerDataResponse?

    constructor(status: TimerBannerStatus, data: TimerBannerDataResponse?) {
        this.status = status
        this.data = data
    }

    protected constructor(`in`: Parcel) {
        // valueOf throws IllegalArgumentException if the stored name matches no constant, so
        // renaming a constant breaks reading older parcels.
        status = TimerBannerStatus.valueOf(`in`.readString()!!)
        val hasDataResponse: Boolean = `in`.readInt() != 0
        data = if (hasDataResponse) TimerBannerDataResponse.CREATOR.createFromParcel(`in`) else null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        if (data != null) {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerBannerResponse) return false
        val that: TimerBannerResponse = other
        // Reference comparison is enough for status because each enum constant is a single
        // instance.
        return status === that.status &&
                data == that.data
    }

    override fun hashCode(): Int {
        var result: Int = status.hashCode()
        // A null data adds 0, so two responses with equal status and no data get the same hash,
        // matching equals.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TimerBannerResponse(" +
                "status=" + status +
                ", data=" + data +
                ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerBannerResponse> = object : Parcelable.Creator<TimerBannerResponse> {
            override fun createFromParcel(`in`: Parcel): TimerBannerResponse {
                return TimerBannerResponse(`in`)
            }

            override fun newArray(size: Int): Array<TimerBannerResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
