/*
 * Describes the partially paid invoice state as a singleton InvoiceItem, shaped like
 * InvoiceItemOverdueNotPayable but with its own title, help text and green color. Its Parcelable
 * support stores a marker int and returns the one shared instance when read.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemPartiallyPaid : InvoiceItem {
    override val priority: Int get() = R.string.cc_partially_paid_invoice_title

    override val isPaid: Boolean get() = true

    override val displayOrder: Int get() = R.color.green_dark_0A6E3C

    override val installmentCount: Int get() = R.color.green_dark_0A6E3C

    override val agreementNumber: Int? get() = R.string.cc_invoice_partially_paid_help

    override val isCompleted: Boolean get() = false

    override val installmentNumber: Int? get() = null

    override val dueDay: Int? get() = null

    override val isPartial: Boolean get() = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceItemPartiallyPaid> = object : Parcelable.Creator<InvoiceItemPartiallyPaid> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemPartiallyPaid {
            parcel.readInt()
            return InvoiceItemPartiallyPaid
        }

        override fun newArray(size: Int): Array<InvoiceItemPartiallyPaid?> {
            return arrayOfNulls(size)
        }
    }

}
