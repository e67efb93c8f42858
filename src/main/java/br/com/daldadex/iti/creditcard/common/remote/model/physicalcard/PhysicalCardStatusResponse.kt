/*
 * Holds a physical card's status as parsed by Gson, with an optional delivery forecast, an
 * optional address read from the mailingAddress key, and the contactless flag. Equality, hashing
 * and the text form are written by hand over all four fields.
 */
package br.com.daldadex.iti.creditcard.common.remote.model.physicalcard

import com.google.gson.annotations.SerializedName

class PhysicalCardStatusResponse(
    @SerializedName("status") val status: String,
    @SerializedName("deliveryPrevision") val deliveryPrevision: String?,
    @SerializedName("mailingAddress") val deliveryAddress: DeliveryAddressResponse?,
    @SerializedName("contactlessEnabled") val contactlessEnabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhysicalCardStatusResponse) return false

        if (status != other.status) return false
        if (deliveryPrevision != other.deliveryPrevision) return false
        // Compares addresses through DeliveryAddressResponse.equals, so two statuses match only
        // when every address field matches. Two null addresses count as equal.
        if (deliveryAddress != other.deliveryAddress) return false
        if (contactlessEnabled != other.contactlessEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (deliveryPrevision?.hashCode() ?: 0)
        result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
        result = 31 * result + (if (contactlessEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PhysicalCardStatusResponse(status=$status, deliveryPrevision=$deliveryPrevision, deliveryAddress=$deliveryAddress, contactlessEnabled=$contactlessEnabled)"
    }
}
