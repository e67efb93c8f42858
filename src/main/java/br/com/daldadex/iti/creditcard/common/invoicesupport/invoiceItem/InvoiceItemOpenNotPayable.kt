/*
 * Represents one fixed invoice state as a stateless singleton implementing InvoiceItem, where each
 * getter returns a constant: a string or color resource id from R, a Boolean flag, or null.
 * Parceling writes one marker int, and reading it back returns this same object, so identity holds
 * after a Parcel round trip.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemOpenNotPayable : InvoiceItem {

    override val priority: Int get() = R.string.cc_open_invoice_title

    override val isPayable: Boolean get() = true

    override val isInstallment: Boolean get() = true

    override val displayOrder: Int get() = R.color.cc_pink_california

    override val installmentNumber: Int? get() = null

    override val isPartial: Boolean get() = false

    override val isPaid: Boolean get() = false

    override val dueDay: Int? get() = null

    override val agreementNumber: Int? get() = null

    override val isCompleted: Boolean get() = false

    /**
     * installmentCount carries a color resource id, the same gray as InvoiceItemUnableToLoad,
     * while displayOrder carries the pink one.
     */
    override val installmentCount: Int get() = R.color.gray_dark_6B6B6B


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceItemOpenNotPayable> = object : Parcelable.Creator<InvoiceItemOpenNotPayable> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemOpenNotPayable {
            parcel.readInt()
            return InvoiceItemOpenNotPayable
        }

        override fun newArray(size: Int): Array<InvoiceItemOpenNotPayable?> {
            return arrayOfNulls(size)
        }
    }
}
