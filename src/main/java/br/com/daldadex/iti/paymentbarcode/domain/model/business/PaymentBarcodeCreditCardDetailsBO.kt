/*
 * Holds an installment count and three doubles for a credit-card payment, and stores them in a
 * Parcelable as one int followed by three doubles. PaymentBarcodeValidationDetailsBO writes this
 * object inline inside its own parcel, so changing the field order here also changes that outer
 * layout.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.business

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeCreditCardDetailsBO(
    var installments: Int,
    var tax: Double,
    var taxPercentage: Double,
    var amount: Double
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentBarcodeCreditCardDetailsBO> = object : Parcelable.Creator<PaymentBarcodeCreditCardDetailsBO> {
            override fun createFromParcel(parcel: Parcel): PaymentBarcodeCreditCardDetailsBO {
                // Each read must match the write order exactly. Because the three doubles share
                // one type, swapping tax and taxPercentage on only one side would silently swap
                // their values instead of failing.
                return PaymentBarcodeCreditCardDetailsBO(
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble())
            }

            override fun newArray(size: Int): Array<PaymentBarcodeCreditCardDetailsBO?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(installments)
            writeDouble(tax)
            writeDouble(taxPercentage)
            writeDouble(amount)
        }
    }
}
