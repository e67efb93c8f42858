package br.com.daldadex.iti.payment.checkIn.data.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The payment order a payment belongs to (a QR code or checkout order), sent with the amount request.
 */
data class PaymentOrderDTO(
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("modalityType") val modalityType: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(modalityType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentOrderDTO> {
        override fun createFromParcel(parcel: Parcel) = PaymentOrderDTO(parcel)
        override fun newArray(size: Int): Array<PaymentOrderDTO?> = arrayOfNulls(size)
    }
}
