/*
 * Carries a title and subtitle as an Android Parcelable: writeToParcel writes title and then
 * subtitle, and Creator reads them back in that same order, so both sides must change together.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeReceiptDetailFooterModel(val title: String, val subtitle: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(title)
        writeString(subtitle)
    }

    class Creator : Parcelable.Creator<PaymentBarcodeReceiptDetailFooterModel> {
        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
        override fun newArray(size: Int) = createArray(size)

        /**
         * Reads the two strings in the order writeToParcel wrote them, so the first string becomes
         * title and the second becomes subtitle.
         */
        fun readFromParcel(parcel: Parcel) = PaymentBarcodeReceiptDetailFooterModel(parcel.readString(), parcel.readString())

        fun createArray(size: Int) = arrayOfNulls<PaymentBarcodeReceiptDetailFooterModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBarcodeReceiptDetailFooterModel> = Creator()
    }
}
