/*
 * Describes a chosen payment method, with card fields that may be null, and copies it through a
 * Parcel. Strings go through writeString and readString, which keep nulls themselves. The single
 * nullable Boolean needs its own flag.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcelable

data class PaymentBarcodePaymentMethodModel(
    var method: String? = null,
    var cardId: String? = null,
    var isItauCard: Boolean? = null,
    var network: String? = null,
    var last4Digits: String? = null,
    var cardName: String? = null,
    var paymentOrderId: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentBarcodePaymentMethodModel> {
        /**
         * Arguments follow write order. The Boolean sits third, between cardId and network, so any
         * read that is out of order corrupts every string after it.
         */
        override fun createFromParcel(parcel: android.os.Parcel) =
            PaymentBarcodePaymentMethodModel(
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<PaymentBarcodePaymentMethodModel?> {
            return arrayOfNulls<PaymentBarcodePaymentMethodModel>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.apply {
            writeString(method)
            writeString(cardId)
            // Writes 1 and then 1 or 0 for a present value, or only 0 for null. For example, false
            // becomes 1, 0 and reads back as false.
            isItauCard?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
            writeString(network)
            writeString(last4Digits)
            writeString(cardName)
            writeString(paymentOrderId)
        }
    }
}
