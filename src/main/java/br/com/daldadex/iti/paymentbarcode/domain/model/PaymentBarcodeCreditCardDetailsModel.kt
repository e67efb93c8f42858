/*
 * Holds one credit card payment option, with installment count, tax, tax percentage, amount and
 * card display fields, and makes it Parcelable by hand. writeToParcel writes an int, three doubles
 * and four strings, and createFromParcel reads them back in that exact order.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeCreditCardDetailsModel(
    val installments: Int,
    val tax: Double,
    val taxPercentage: Double,
    val amount: Double,
    val cardName: String,
    val last4Digits: String,
    val network: String,
    val cardColor: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentBarcodeCreditCardDetailsModel> {
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeCreditCardDetailsModel {
            // Arguments are positional, so their order must match both the constructor and
            // writeToParcel. If tax and taxPercentage were swapped on one side only, both being
            // doubles, the values would be silently exchanged with no error.
            return PaymentBarcodeCreditCardDetailsModel(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcelable framework
         * fills in later.
         */
        override fun newArray(size: Int): Array<PaymentBarcodeCreditCardDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(installments)
        parcel.writeDouble(tax)
        parcel.writeDouble(taxPercentage)
        parcel.writeDouble(amount)
        parcel.writeString(cardName)
        parcel.writeString(last4Digits)
        parcel.writeString(network)
        parcel.writeString(cardColor)
    }
}
