/*
 * Holds a title and a message read from JSON and parcels them as two strings in that order. As a
 * plain class, it supplies by hand the value equality, hashing and text form that a data class
 * would generate, all based on both fields.
 */
package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class TimerBannerDataResponse(
    @SerializedName("title") public val title: String,
    @SerializedName("message") public val message: String
) : Parcelable {
    /**
     * Reads title then message, matching writeToParcel; a null string in either slot throws.
     */
    public constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerBannerDataResponse) return false
        if (title != other.title) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // Computes 31 times the title's hash plus the message's hash, so objects that are equal by
        // equals also get equal hashes.
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimerBannerDataResponse(title=$title, message=$message)"
    }

    public companion object CREATOR : Parcelable.Creator<TimerBannerDataResponse> {
        override fun createFromParcel(parcel: Parcel): TimerBannerDataResponse {
            return TimerBannerDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<TimerBannerDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
