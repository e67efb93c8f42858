/*
 * Carries an id with a label and value string pair as an Android Parcelable. The id, label and
 * value are written in that order.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodePayerDataModel(val id: Int, val label: String, val value: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(label)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<PaymentBarcodePayerDataModel> {
        /**
         * Reads in the same order as writeToParcel; a null label or value throws here.
         */
        override fun createFromParcel(parcel: Parcel): PaymentBarcodePayerDataModel = PaymentBarcodePayerDataModel(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PaymentBarcodePayerDataModel?> = arrayOfNulls(size)
    }
}
