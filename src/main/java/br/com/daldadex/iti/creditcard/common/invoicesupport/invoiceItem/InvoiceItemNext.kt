/*
 * Supplies a stateless singleton InvoiceItem with fixed members: the nullable ones are null, the
 * overridden flags are false, and the rest are resource ids. Unparceling always yields this same
 * instance.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemNext : InvoiceItem{
    override val installmentNumber: Int?
        get() = null

    override val installmentCount: Int
        get() = R.color.gray_dark_6B6B6B

    override val dueDay: Int?
        get() = null

    override val agreementNumber: Int?
        get() = null

    override val isCompleted: Boolean
        get() = false

    override val isPartial: Boolean
        get() = false

    override val isPaid: Boolean
        get() = false
    /**
     * displayOrder returns a transparent color id, while every other item here uses the pink one;
     * priority below points at its own title string.
     */
    override val displayOrder: Int
        get() = R.color.full_transparent_00FFFFFF

    override val priority: Int
        get() = R.string.cc_next_invoice_title

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Singleton without state: only a marker value is written
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceItemNext> = object : Parcelable.Creator<InvoiceItemNext> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemNext {
            // Discards the marker int so reading stays aligned with what writeToParcel wrote.
            parcel.readInt()
            return InvoiceItemNext
        }

        override fun newArray(size: Int): Array<InvoiceItemNext?> {
            return arrayOfNulls(size)
        }
    }
}
