/*
 * Describes the overdue invoice state as a singleton InvoiceItem that is parceled by writing a
 * single marker int and restored by returning the same object. Its title string id feeds priority,
 * and displayOrder and installmentCount both carry the same error color id.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemOverdue : InvoiceItem {


    override val priority: Int get() = R.string.cc_overdue_invoice_title

    override val displayOrder: Int get() = R.color.error_dark_D50000

    override val isPaid: Boolean get() = false

    override val dueDay: Int? get() = null

    /**
     * Though typed as a nullable Int, this holds a string resource id, the same one that
     * InvoiceItemOverdueInstallment uses.
     */
    override val installmentNumber: Int? get() = R.string.cc_invoice_overdue_gradient_button

    override val installmentCount: Int get() = R.color.error_dark_D50000

    override val isCompleted: Boolean get() = true

    override val isPartial: Boolean get() = false

    override val agreementNumber: Int? get() = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceItemOverdue> = object : Parcelable.Creator<InvoiceItemOverdue> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemOverdue {
            parcel.readInt()
            return InvoiceItemOverdue
        }

        override fun newArray(size: Int): Array<InvoiceItemOverdue?> {
            return arrayOfNulls(size)
        }
    }
}
