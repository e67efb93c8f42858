/*
 * Groups beneficiary text, two flags, a warning message and a nested details object into one
 * Parcelable. The parcel layout is two strings, two booleans stored as ints, one string, and then
 * the details object. That object is written inline by its own writeToParcel rather than as a
 * separate parcelable entry.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.business

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeValidationBO(
    var beneficiary: String?,
    var description: String?,
    var enableChangeButton: Boolean,
    var isScheduled: Boolean,
    var warningMessage: String?,
    var paymentDetails: PaymentBarcodeValidationDetailsBO
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentBarcodeValidationBO> = object : Parcelable.Creator<PaymentBarcodeValidationBO> {
            override fun createFromParcel(parcel: Parcel): PaymentBarcodeValidationBO {
                // The nested details are read through their CREATOR at the current position in the
                // same parcel. This works only because writeToParcel writes them last and inline.
                // Since paymentDetails is non-null, no presence marker comes before it.
                return PaymentBarcodeValidationBO(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    PaymentBarcodeValidationDetailsBO.CREATOR.createFromParcel(parcel))
                }

            override fun newArray(size: Int): Array<PaymentBarcodeValidationBO?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(beneficiary)
            writeString(description)
            writeInt(if (enableChangeButton) 1 else 0)
            writeInt(if (isScheduled) 1 else 0)
            writeString(warningMessage)
            // The same flags are passed down so that the nested object writes under the same
            // conditions.
            paymentDetails.writeToParcel(out, flags)
        }
    }
}
