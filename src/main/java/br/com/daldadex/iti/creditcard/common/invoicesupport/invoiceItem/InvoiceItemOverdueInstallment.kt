/*
 * Describes an overdue installment invoice as a singleton InvoiceItem. It matches
 * InvoiceItemOverdue in title, colors and installmentNumber, and differs only in that isPartial is
 * true and dueDay holds a string id. Parcel round trips write one marker int and hand back this
 * same instance.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemOverdueInstallment : InvoiceItem {
    override val priority: Int get() = R.string.cc_overdue_invoice_title

    override val isPaid: Boolean get() = false

    override val isPartial: Boolean get() = true

    /**
     * dueDay holds a string resource id here, not a day of the month, and this is the only item in
     * these files where dueDay is non-null.
     */
    override val dueDay: Int? get() = R.string.cc_invoice_close_greater_or_equal_outline_button

    override val displayOrder: Int get() = R.color.error_dark_D50000

    override val installmentNumber: Int? get() = R.string.cc_invoice_overdue_gradient_button

    override val installmentCount: Int get() = R.color.error_dark_D50000

    override val isCompleted: Boolean get() = true

    override val agreementNumber: Int? get() = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceItemOverdueInstallment> = object : Parcelable.Creator<InvoiceItemOverdueInstallment> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemOverdueInstallment {
            parcel.readInt()
            return InvoiceItemOverdueInstallment
        }

        override fun newArray(size: Int): Array<InvoiceItemOverdueInstallment?> {
            return arrayOfNulls(size)
        }
    }
}
