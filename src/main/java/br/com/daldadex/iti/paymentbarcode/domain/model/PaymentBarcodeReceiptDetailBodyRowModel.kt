/*
 * Holds one row of a party block as a list of section items, and copies it to and from a Parcel by
 * hand. writeToParcel writes the section count, then each section through its own writer.
 * createFromParcel reads the count, then that many sections through the section item's creator.
 * Each row thus consumes exactly the bytes it wrote, so rows can be read back to back.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeReceiptDetailBodyRowModel(
    val sections: List<PaymentBarcodeSectionItemModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Sections are written as a count followed by each section, without per-item markers
        parcel.writeInt(this.sections.size)
        for (section in this.sections) {
            section.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentBarcodeReceiptDetailBodyRowModel> {
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeReceiptDetailBodyRowModel {
            // For example, a row written with two sections reads 2 here and calls the section
            // creator twice; a count of 0 gives an empty list.
            val size = parcel.readInt()
            val sections = ArrayList<PaymentBarcodeSectionItemModel>(size)
            for (index in 0 until size) {
                sections.add(PaymentBarcodeSectionItemModel.CREATOR.createFromParcel(parcel))
            }
            return PaymentBarcodeReceiptDetailBodyRowModel(sections)
        }

        override fun newArray(size: Int): Array<PaymentBarcodeReceiptDetailBodyRowModel?> {
            return arrayOfNulls(size)
        }
    }
}
