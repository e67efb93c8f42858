/*
 * Describes a payment for Gson under snake_case keys and lets it cross component boundaries as a
 * Parcel. writeToParcel and CREATOR must agree field by field, in this order: type, owner flag,
 * reason, optional request id, order id, card id. Adding a field means editing both at the same
 * position.
 */
package com.daldadex.iti.domain.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDetailsDTO(
    @SerializedName("type")
    private val type: String = "",
    @SerializedName("is_same_owner")
    private val isSameOwner: Boolean = false,
    @SerializedName("payment_reason")
    private val paymentReason: String? = null,
    @SerializedName("payment_request_id")
    private val paymentRequestId: Long? = null,
    @SerializedName("p2m_order_id")
    private val p2mOrderId: String? = null,
    @SerializedName("card_uuid")
    private val cardUuid: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDetailsDTO> {
            override fun createFromParcel(parcel: Parcel): PaymentDetailsDTO =
                PaymentDetailsDTO(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<PaymentDetailsDTO?> =
                arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The Boolean goes as an Int, 1 for true and 0 for false, matching readInt() != 0 on the
        // read side.
        parcel.writeInt(if (isSameOwner) 1 else 0)
        parcel.writeString(paymentReason)
        paymentRequestId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(p2mOrderId)
        parcel.writeString(cardUuid)
    }
}
