/*
 * A type code and value pair, made Parcelable by hand.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeCodeDetailModel(val type: Int, val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written int first, then string, and createFromParcel must read them in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBarcodeCodeDetailModel> =
            object : Parcelable.Creator<PaymentBarcodeCodeDetailModel> {
                // A null value read from the parcel becomes an empty string, matching the non-null
                // field.
                override fun createFromParcel(parcel: Parcel) =
                    PaymentBarcodeCodeDetailModel(parcel.readInt(), parcel.readString().orEmpty())

                override fun newArray(size: Int): Array<PaymentBarcodeCodeDetailModel?> = arrayOfNulls(size)
            }
    }
}
