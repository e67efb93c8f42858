/*
 * Holds one labelled numeric attribute of a payment (id, label, value, editability and operation
 * type) and parcels it. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back by position in that same order.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodePaymentDataAttributeModel(val id: Int, val label: String, var value: Double, val isEditable: Boolean, val operationType: String) : Parcelable {

    class Creator : Parcelable.Creator<PaymentBarcodePaymentDataAttributeModel> {
        override fun createFromParcel(parcel: Parcel): PaymentBarcodePaymentDataAttributeModel =
            PaymentBarcodePaymentDataAttributeModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PaymentBarcodePaymentDataAttributeModel?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBarcodePaymentDataAttributeModel> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.label)
        parcel.writeDouble(this.value)
        // The flag goes out as 1 or 0 and is read back as readInt() != 0, so any non-zero int
        // becomes true.
        parcel.writeInt(if (isEditable) 1 else 0)
        parcel.writeString(this.operationType)
    }
}
