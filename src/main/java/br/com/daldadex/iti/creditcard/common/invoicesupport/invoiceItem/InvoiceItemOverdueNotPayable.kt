/*
 * Describes an overdue invoice that is flagged as paid, as a singleton InvoiceItem with the
 * overdue title and the error color in both color slots. Writing to a Parcel stores one marker
 * int, and the CREATOR reads it and returns this same object, so no state is restored.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemOverdueNotPayable : InvoiceItem {

    override val priority: Int get() = R.string.cc_overdue_invoice_title

    override val isPaid: Boolean get() = true

    override val displayOrder: Int get() = R.color.error_dark_D50000

    override val installmentCount: Int get() = R.color.error_dark_D50000

    /**
     * agreementNumber carries a help string resource id rather than a number, and
     * InvoiceItemPartiallyPaid uses this slot the same way.
     */
    override val agreementNumber: Int? get() = R.string.cc_invoice_overdue_close_help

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
    val CREATOR: Parcelable.Creator<InvoiceItemOverdueNotPayable> = object : Parcelable.Creator<InvoiceItemOverdueNotPayable> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemOverdueNotPayable {
            parcel.readInt()
            return InvoiceItemOverdueNotPayable
        }

        override fun newArray(size: Int): Array<InvoiceItemOverdueNotPayable?> {
            return arrayOfNulls(size)
        }
    }

}
