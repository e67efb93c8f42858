/*
 * Flattens a payment barcode receipt detail, made of a header, a body and a footer section, into
 * an Android Parcel and rebuilds it from one. writeToParcel hands the same parcel to each section
 * in turn, and Creator.readFromParcel asks each section's CREATOR to read its part back in that
 * same sequence.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeReceiptDetailModel(
    val header: PaymentBarcodeReceiptDetailHeaderModel,
    val body: PaymentBarcodeReceiptDetailBodyModel,
    val footer: PaymentBarcodeReceiptDetailFooterModel
) : Parcelable {

    // Sections are written in the same order in which Creator reads them back.
    override fun writeToParcel(out: Parcel, flags: Int) {
        header.writeToParcel(out, flags)
        body.writeToParcel(out, flags)
        footer.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentBarcodeReceiptDetailModel> {
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeReceiptDetailModel {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentBarcodeReceiptDetailModel?> {
            return createArray(size)
        }

        fun createArray(i: Int): Array<PaymentBarcodeReceiptDetailModel?> {
            return arrayOfNulls(i)
        }

        /**
         * Each section CREATOR consumes only its own bytes and leaves the parcel position at the
         * next section's start, so the three reads must stay in argument order.
         */
        fun readFromParcel(parcel: Parcel): PaymentBarcodeReceiptDetailModel {
            return PaymentBarcodeReceiptDetailModel(
                PaymentBarcodeReceiptDetailHeaderModel.CREATOR.createFromParcel(parcel),
                PaymentBarcodeReceiptDetailBodyModel.CREATOR.createFromParcel(parcel),
                PaymentBarcodeReceiptDetailFooterModel.CREATOR.createFromParcel(parcel)
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBarcodeReceiptDetailModel> = Creator()
    }
}
