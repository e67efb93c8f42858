/*
 * Holds a credit card's physical card status, filled by Gson from JSON keys and passed between
 * Android components as a Parcelable. The property deliveryAddress is read from the
 * "mailingAddress" key. writeToParcel and CREATOR.createFromParcel share one field order: status,
 * deliveryPrevision, an address presence flag with the address's own parcel data, then a presence
 * flag and value for contactlessEnabled. Changing the order in one method without the other shifts
 * every later read.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.defaultStringValue

class PhysicalCardStatusResponse(
    @SerializedName("status") private val status: String = defaultStringValue(),
    @SerializedName("deliveryPrevision") private val deliveryPrevision: String? = null,
    @SerializedName("mailingAddress") private val deliveryAddress: PhysicalCardDeliveryAddress? = null,
    @SerializedName("contactlessEnabled") private val contactlessEnabled: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhysicalCardStatusResponse) return false

        if (status != other.status) return false
        if (deliveryPrevision != other.deliveryPrevision) return false
        if (deliveryAddress != other.deliveryAddress) return false
        if (contactlessEnabled != other.contactlessEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // A null field adds 0 here, matching equals, where two nulls count as equal.
        result = 31 * result + (deliveryPrevision?.hashCode() ?: 0)
        result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
        result = 31 * result + (contactlessEnabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PhysicalCardStatusResponse(" +
            "status=$status, " +
            "deliveryPrevision=$deliveryPrevision, " +
            "deliveryAddress=$deliveryAddress, " +
            "contactlessEnabled=$contactlessEnabled" +
            ")"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(deliveryPrevision)
        // Writes flag 1 before the address's own fields, or only flag 0 when it is null, so the
        // reader knows whether any address data follows.
        if (deliveryAddress != null) {
            out.writeInt(1)
            deliveryAddress.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        // The nullable Boolean takes two ints when present and one when absent: false gives 1 then
        // 0, true gives 1 then 1, and null gives only 0.
        if (contactlessEnabled != null) {
            out.writeInt(1)
            out.writeInt(if (contactlessEnabled) 1 else 0)
        } else {
            out.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PhysicalCardStatusResponse> {
        override fun createFromParcel(parcel: Parcel): PhysicalCardStatusResponse {
            // status is a non-null property, so writeToParcel always writes a string here; a
            // parcel with null at this position throws on the assertion.
            val status = parcel.readString()!!
            val deliveryPrevision = parcel.readString()
            val deliveryAddress: PhysicalCardDeliveryAddress? =
                if (parcel.readInt() != 0) {
                    PhysicalCardDeliveryAddress.CREATOR.createFromParcel(parcel)
                } else null

            val contactlessEnabled: Boolean? =
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null

            return PhysicalCardStatusResponse(
                status = status,
                deliveryPrevision = deliveryPrevision,
                deliveryAddress = deliveryAddress,
                contactlessEnabled = contactlessEnabled
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PhysicalCardStatusResponse>(size)
    }
}
