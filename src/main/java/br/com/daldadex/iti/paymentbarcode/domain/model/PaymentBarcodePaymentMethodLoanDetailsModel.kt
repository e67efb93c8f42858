/*
 * Holds the figures of one loan option and copies them through a Parcel as one string, one int and
 * three doubles. There are no presence flags, so reading and writing must keep the same field
 * order.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcelable

data class PaymentBarcodePaymentMethodLoanDetailsModel(
    val transactionId: String,
    val installmentQuantity: Int,
    val installmentValue: Double,
    val totalInstallmentValue: Double,
    val rateInterestPerMonth: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentBarcodePaymentMethodLoanDetailsModel> {
        /**
         * The non-null transactionId is written with writeString. If the string read back is null,
         * the !! throws a NullPointerException instead of building a model with a null id.
         */
        override fun createFromParcel(parcel: android.os.Parcel) =
            PaymentBarcodePaymentMethodLoanDetailsModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )

        override fun newArray(size: Int): Array<PaymentBarcodePaymentMethodLoanDetailsModel?> {
            return arrayOfNulls<PaymentBarcodePaymentMethodLoanDetailsModel>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.apply {
            writeString(transactionId)
            writeInt(installmentQuantity)
            writeDouble(installmentValue)
            writeDouble(totalInstallmentValue)
            writeDouble(rateInterestPerMonth)
        }
    }
}
