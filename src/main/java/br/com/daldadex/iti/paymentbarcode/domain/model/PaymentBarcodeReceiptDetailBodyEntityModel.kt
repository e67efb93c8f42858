/*
 * Holds a named party block of a receipt detail with its rows, and copies it to and from a Parcel
 * by hand. writeToParcel writes the name, the row count and then each row through the row model's
 * own writer. createFromParcel in the companion reads these back in that same order, so the two
 * methods must change together.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeReceiptDetailBodyEntityModel(
    val name: String,
    val rows: List<PaymentBarcodeReceiptDetailBodyRowModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        // Rows are written as a count followed by each row, without per-item markers
        parcel.writeInt(this.rows.size)
        for (row in this.rows) {
            row.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentBarcodeReceiptDetailBodyEntityModel> {

        override fun createFromParcel(parcel: Parcel): PaymentBarcodeReceiptDetailBodyEntityModel {
            // The name field is non-null, so a null string read here makes this cast throw.
            val name = parcel.readString() as String
            val size = parcel.readInt()
            // The count read just before sizes the list; a count of 0 reads no row bytes and gives
            // an empty list.
            val rows = ArrayList<PaymentBarcodeReceiptDetailBodyRowModel>(size)
            for (index in 0 until size) {
                rows.add(PaymentBarcodeReceiptDetailBodyRowModel.CREATOR.createFromParcel(parcel))
            }
            return PaymentBarcodeReceiptDetailBodyEntityModel(name, rows)
        }

        override fun newArray(size: Int): Array<PaymentBarcodeReceiptDetailBodyEntityModel?> {
            return arrayOfNulls(size)
        }
    }
}
