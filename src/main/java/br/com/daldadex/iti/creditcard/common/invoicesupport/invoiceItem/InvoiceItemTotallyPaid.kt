/*
 * Describes the fully paid invoice state as a singleton InvoiceItem. Only its title string id and
 * the green color id in displayOrder and installmentCount carry values: each Boolean it overrides
 * is false and each nullable getter is null.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemTotallyPaid : InvoiceItem {

    override val priority: Int get() = R.string.cc_paid_invoice_title

    override val displayOrder: Int get() = R.color.green_dark_0A6E3C

    override val installmentCount: Int get() = R.color.green_dark_0A6E3C

    override val installmentNumber: Int? get() = null

    override val isPaid: Boolean get() = false

    override val dueDay: Int? get() = null

    override val isPartial: Boolean get() = false

    override val agreementNumber: Int? get() = null

    override val isCompleted: Boolean get() = false


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceItemTotallyPaid> = object : Parcelable.Creator<InvoiceItemTotallyPaid> {
        // The marker int is read only to move the parcel past what writeToParcel wrote, since its
        // value is not checked and the singleton is returned either way.
        override fun createFromParcel(parcel: Parcel): InvoiceItemTotallyPaid {
            parcel.readInt()
            return InvoiceItemTotallyPaid
        }

        override fun newArray(size: Int): Array<InvoiceItemTotallyPaid?> {
            return arrayOfNulls(size)
        }
    }
}
