/*
 * Describes a barcode payment as a method object, a total, a date and an optional credit-card
 * block, stored as a Parcelable. The method object and the card details are each written inline
 * through their own writeToParcel. The nullable card is preceded by an int marker that tells the
 * reader whether any card fields follow.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.business

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeValidationDetailsBO(
    var paymentMethodType: PaymentBarcodeMethodBO,
    var totalValue: Double,
    var paymentDate: String?,
    var creditCard: PaymentBarcodeCreditCardDetailsBO?
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentBarcodeValidationDetailsBO> = object : Parcelable.Creator<PaymentBarcodeValidationDetailsBO> {
            override fun createFromParcel(parcel: Parcel): PaymentBarcodeValidationDetailsBO {
                return PaymentBarcodeValidationDetailsBO(
                    PaymentBarcodeMethodBO.CREATOR.createFromParcel(parcel),
                    parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PaymentBarcodeCreditCardDetailsBO.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<PaymentBarcodeValidationDetailsBO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            paymentMethodType.writeToParcel(out, flags)
            writeDouble(totalValue)
            writeString(paymentDate)
            // When a card is present, this writes 1 and then the card fields; when the card is
            // null, it writes only 0. The run branch fires only for null, because let returns
            // Unit, which is non-null, whenever a card exists.
            creditCard?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }?: run {
                out.writeInt(0)
            }
        }
    }
}
