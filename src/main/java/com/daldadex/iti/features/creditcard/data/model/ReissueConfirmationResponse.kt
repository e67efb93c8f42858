/*
 * Carries the title, message and maximum delivery date of a card reissue confirmation, filled by
 * Gson and passed through Parcels. writeToParcel writes the three strings in the same order that
 * createFromParcel reads them, so swapping either side alone puts values in the wrong properties.
 * equals and hashCode both use all three fields.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ReissueConfirmationResponse(
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("maxDeliveryDate") val maxDeliveryDate: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReissueConfirmationResponse) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (maxDeliveryDate != other.maxDeliveryDate) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field's hash, so field
     * order changes the result.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + maxDeliveryDate.hashCode()
        return result
    }

    override fun toString(): String =
        "ReissueConfirmationResponse(" +
            "title=$title, " +
            "message=$message, " +
            "maxDeliveryDate=$maxDeliveryDate" +
            ")"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        out.writeString(maxDeliveryDate)
    }

    companion object CREATOR : Parcelable.Creator<ReissueConfirmationResponse> {
        /**
         * Each read asserts non-null, so a parcel holding a null string in any of the three
         * positions throws instead of building an object.
         */
        override fun createFromParcel(parcel: Parcel) = ReissueConfirmationResponse(
            title = parcel.readString()!!,
            message = parcel.readString()!!,
            maxDeliveryDate = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ReissueConfirmationResponse>(size)
    }
}
