/*
 * Holds the quantity and money figures of one installment and copies them through a Parcel. No
 * field is nullable, so there are no presence flags: one int is followed by five doubles.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcelable

data class PaymentBarcodePaymentMethodInstallmentModel(
    val quantity: Int = 0,
    val amount: Double = 0.0,
    val totalAmount: Double = 0.0,
    val subAmount: Double = 0.0,
    val iof: Double = 0.0,
    val spread: Double = 0.0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentBarcodePaymentMethodInstallmentModel> {
        /**
         * Reads the values positionally, in the same sequence writeToParcel writes them.
         * Reordering or adding a property in only one of the two methods shifts every later value.
         */
        override fun createFromParcel(parcel: android.os.Parcel) =
            PaymentBarcodePaymentMethodInstallmentModel(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )

        override fun newArray(size: Int): Array<PaymentBarcodePaymentMethodInstallmentModel?> {
            return arrayOfNulls<PaymentBarcodePaymentMethodInstallmentModel>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.apply {
            writeInt(quantity)
            writeDouble(amount)
            writeDouble(totalAmount)
            writeDouble(subAmount)
            writeDouble(iof)
            writeDouble(spread)
        }
    }
}
