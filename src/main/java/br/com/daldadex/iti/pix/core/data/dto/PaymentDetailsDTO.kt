/*
 * Holds a payment's details from JSON: type, same-owner flag, reason, request id, P2M order id,
 * card uuid and QR code details. writeToParcel and createFromParcel share one fixed field order.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import com.google.gson.annotations.SerializedName

data class PaymentDetailsDTO(
    @SerializedName("type") val type: String? = null,
    @SerializedName("is_same_owner") val isSameOwner: Boolean = false,
    @SerializedName("payment_reason") val paymentReason: String? = null,
    @SerializedName("payment_request_id") val paymentRequestId: Long? = null,
    @SerializedName("p2m_order_id") val p2mOrderId: String? = null,
    @SerializedName("card_uuid") val cardUuid: String? = null,
    @SerializedName("qrcode_details") val qrCode: QrCodeDetails? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The Boolean is written as an int, 1 for true and 0 for false. The read side treats any
        // nonzero value as true.
        parcel.writeInt(if (isSameOwner) 1 else 0)
        parcel.writeString(paymentReason)
        // writeValue keeps a null paymentRequestId null, and the read side casts it back to Long?.
        parcel.writeValue(paymentRequestId)
        parcel.writeString(p2mOrderId)
        parcel.writeString(cardUuid)
        // writeParcelable also writes the QrCodeDetails class name, so readParcelable needs a
        // class loader that can find that class.
        parcel.writeParcelable(qrCode, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentDetailsDTO> {
        override fun createFromParcel(parcel: Parcel) = PaymentDetailsDTO(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readString(),
            parcel.readString(),
            @Suppress("DEPRECATION") parcel.readParcelable(QrCodeDetails::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<PaymentDetailsDTO?> = arrayOfNulls(size)
    }
}
