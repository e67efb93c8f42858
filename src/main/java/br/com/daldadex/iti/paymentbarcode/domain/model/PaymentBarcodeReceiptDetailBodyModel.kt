/*
 * Carries a receipt detail body, and copies it to and from a Parcel by hand. Its parts are a
 * value, an optional message and warning, optional payer, beneficiary and guarantor blocks, and
 * the payment data. writeToParcel writes the three strings, then each optional block as an int
 * flag followed by the block when present, then the payment data. createFromParcel must read in
 * exactly this sequence.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeReceiptDetailBodyModel(
    val value: String,
    val paymentMessage: String?,
    val warning: String?,
    val payer: PaymentBarcodeReceiptDetailBodyEntityModel?,
    val beneficiary: PaymentBarcodeReceiptDetailBodyEntityModel?,
    val guarantor: PaymentBarcodeReceiptDetailBodyEntityModel?,
    val paymentData: PaymentBarcodeReceiptDetailBodyDataModel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.value)
        // paymentMessage and warning may be null; Parcel's writeString and readString carry null
        // themselves, so no flag is written for them.
        parcel.writeString(this.paymentMessage)
        parcel.writeString(this.warning)
        // The flag tells the reader whether entity bytes follow; without it a null block would
        // shift every later read, including paymentData.
        if (this.payer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.payer.writeToParcel(parcel, flags)
        }
        if (this.beneficiary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.beneficiary.writeToParcel(parcel, flags)
        }
        if (this.guarantor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.guarantor.writeToParcel(parcel, flags)
        }
        // paymentData is non-null and written last with no flag, so its creator must also be
        // called last when reading.
        this.paymentData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentBarcodeReceiptDetailBodyModel> {

        override fun createFromParcel(parcel: Parcel): PaymentBarcodeReceiptDetailBodyModel {
            // Kotlin evaluates these arguments left to right, which is what keeps the inline reads
            // in step with the write order. Reordering either the constructor parameters or these
            // arguments breaks decoding. Any flag other than 0 counts as present.
            return PaymentBarcodeReceiptDetailBodyModel(
                parcel.readString() as String,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PaymentBarcodeReceiptDetailBodyEntityModel.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PaymentBarcodeReceiptDetailBodyEntityModel.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PaymentBarcodeReceiptDetailBodyEntityModel.CREATOR.createFromParcel(parcel)
                },
                PaymentBarcodeReceiptDetailBodyDataModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaymentBarcodeReceiptDetailBodyModel?> {
            return arrayOfNulls(size)
        }
    }
}
