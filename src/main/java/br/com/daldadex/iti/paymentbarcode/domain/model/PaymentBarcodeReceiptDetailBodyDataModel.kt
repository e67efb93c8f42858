/*
 * Wraps the list of receipt body rows and copies it through a Parcel as a count followed by each
 * row. The rows list is never null, so no presence flag comes before the count.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcelable

data class PaymentBarcodeReceiptDetailBodyDataModel(
    val rows: List<PaymentBarcodeReceiptDetailBodyRowModel>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentBarcodeReceiptDetailBodyDataModel> {
        override fun createFromParcel(parcel: android.os.Parcel) =
            PaymentBarcodeReceiptDetailBodyDataModel(
                parcel.readInt().let { size ->
                    ArrayList<PaymentBarcodeReceiptDetailBodyRowModel>(size).apply {
                        // Each row is rebuilt by its CREATOR, one per counted entry. The row
                        // format must therefore match what each item's writeToParcel emits.
                        repeat(size) {
                            add(
                                PaymentBarcodeReceiptDetailBodyRowModel.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                })

        override fun newArray(size: Int): Array<PaymentBarcodeReceiptDetailBodyDataModel?> {
            return arrayOfNulls<PaymentBarcodeReceiptDetailBodyDataModel>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * With three rows, the stream holds 3 and then three row records in list order. An empty list
     * writes only 0 and reads back as an empty list.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        rows.let {
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
    }
}
