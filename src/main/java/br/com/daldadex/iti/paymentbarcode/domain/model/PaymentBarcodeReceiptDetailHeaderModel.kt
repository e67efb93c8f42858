/*
 * Holds a header's title and subtitle as a Parcelable: writeToParcel writes them, and Creator
 * rebuilds the object by reading both strings in title-then-subtitle order.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeReceiptDetailHeaderModel(val title: String, val subtitle: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(title)
        writeString(subtitle)
    }

    class Creator : Parcelable.Creator<PaymentBarcodeReceiptDetailHeaderModel> {
        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

        override fun newArray(size: Int) = createArray(size)

        fun createArray(size: Int) = arrayOfNulls<PaymentBarcodeReceiptDetailHeaderModel>(size)

        /**
         * Reads title before subtitle to match the write order; changing the order on only one
         * side would swap the two fields without any error.
         */
        fun readFromParcel(parcel: Parcel) = PaymentBarcodeReceiptDetailHeaderModel(parcel.readString(), parcel.readString())
    }

    companion object {
        /**
         * Static CREATOR field that Parcelable needs; it hands creation to the Creator class
         * above.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBarcodeReceiptDetailHeaderModel> = Creator()
    }
}
