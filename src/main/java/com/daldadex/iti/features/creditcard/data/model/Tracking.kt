/*
 * Carries one delivery tracking step between screens as a hand-written Parcelable, writing the
 * enums by name and reading the five fields back in the same order.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One step of the physical card's delivery tracking. */
data class Tracking(
    @SerializedName("step") val step: TrackingStep?,
    @SerializedName("status") val status: TrackingStatus?,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("date") val date: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order of these writes must match the reads in createFromParcel. A null step or status is
     * written as a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(step?.name)
        dest.writeString(status?.name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(date)
    }

    companion object {
        /**
         * Android looks for a static field named CREATOR, which this annotation exposes.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tracking> {
            // valueOf throws if a name is not a constant of its enum. A title read back as null
            // becomes an empty string.
            override fun createFromParcel(parcel: Parcel): Tracking = Tracking(
                parcel.readString()?.let { TrackingStep.valueOf(it) },
                parcel.readString()?.let { TrackingStatus.valueOf(it) },
                parcel.readString().orEmpty(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Tracking?> = arrayOfNulls(size)
        }
    }
}
