/*
 * Describes a physical card's delivery: an optional address, estimated delivery and issue number
 * strings, a list of Tracking entries and a card status. Gson fills it, and it passes through
 * Parcels. writeToParcel and createFromParcel share one layout: a 0/1 address flag and the
 * address, then two strings, then a count followed by that many Tracking records, then the status
 * constant's name.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingPhysicalCardResponse constructor(
    @SerializedName("address") val address: TrackingAddress?,
    @SerializedName("estimatedDelivery") val estimatedDelivery: String,
    @SerializedName("issueNumber") val issueNumber: String,
    @SerializedName("tracking") val tracking: List<Tracking>,
    @SerializedName("cardStatus") val cardStatus: PhysicalCardStatusType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag lets the reader tell a null address from the eight nested strings that
        // otherwise follow.
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }

        dest.writeString(estimatedDelivery)
        dest.writeString(issueNumber)

        // The count prefix tells the reader how many records to read. For example, two entries
        // write 2 and then two records, while an empty list writes only 0.
        dest.writeInt(tracking.size)
        tracking.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeString(cardStatus.name)
    }

    companion object CREATOR : Parcelable.Creator<TrackingPhysicalCardResponse> {
        override fun createFromParcel(parcel: Parcel): TrackingPhysicalCardResponse {
            val address = if (parcel.readInt() == 0) null else TrackingAddress.CREATOR.createFromParcel(parcel)
            val estimatedDelivery: String = parcel.readString()!!
            val issueNumber: String = parcel.readString()!!

            val trackingSize = parcel.readInt()
            val tracking = mutableListOf<Tracking>()
            repeat(trackingSize) {
                tracking.add(Tracking.CREATOR.createFromParcel(parcel))
            }

            // valueOf throws IllegalArgumentException if the stored name has no matching constant.
            val cardStatus = PhysicalCardStatusType.valueOf(parcel.readString()!!)
            return TrackingPhysicalCardResponse(address, estimatedDelivery, issueNumber, tracking, cardStatus)
        }

        override fun newArray(size: Int): Array<TrackingPhysicalCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
