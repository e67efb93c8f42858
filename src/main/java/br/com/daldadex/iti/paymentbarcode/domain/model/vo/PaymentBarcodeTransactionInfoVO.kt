/*
 * Carries a transaction amount and an optional type string between Android components as a
 * Parcelable. writeToParcel writes the amount and then the type, and Creator reads them back in
 * that same order.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeTransactionInfoVO(
    private val value: Double,
    private val type: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeString(type)
    }

    class Creator : Parcelable.Creator<PaymentBarcodeTransactionInfoVO> {

        override fun createFromParcel(parcel: Parcel): PaymentBarcodeTransactionInfoVO {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentBarcodeTransactionInfoVO?> {
            return createArray(size)
        }

        /**
         * Reads the double before the string to mirror writeToParcel. The type can come back null,
         * matching its nullable declaration.
         */
        fun readFromParcel(parcel: Parcel) = PaymentBarcodeTransactionInfoVO(
            parcel.readDouble(),
            parcel.readString()
        )

        fun createArray(size: Int) = arrayOfNulls<PaymentBarcodeTransactionInfoVO>(size)
    }

    companion object {
        /**
         * Exposed as a static field so the framework can rebuild instances from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBarcodeTransactionInfoVO> = Creator()
    }
}
