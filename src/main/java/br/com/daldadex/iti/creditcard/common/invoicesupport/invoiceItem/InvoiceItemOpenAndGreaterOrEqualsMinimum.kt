/*
 * Supplies a stateless singleton InvoiceItem of fixed resource ids and flags. Of the three items
 * using cc_open_invoice_title, it is the only one that gives installmentNumber a string resource
 * id. Its Parcelable members write and read a single marker int and always return this instance,
 * so no fields need restoring.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemOpenAndGreaterOrEqualsMinimum : InvoiceItem{
    override val installmentNumber: Int?
        get() = R.string.cc_invoice_open_greater_or_equals_minimum_button

    /**
     * installmentCount is a gray color id while displayOrder stays pink; the items using
     * cc_closed_invoice_title return pink for both.
     */
    override val installmentCount: Int
        get() = R.color.gray_dark_6B6B6B

    override val dueDay: Int?
        get() = null

    override val agreementNumber: Int?
        get() = null

    override val isCompleted: Boolean
        get() = true

    /**
     * isCurrent and isPayable are true here, as in the other cc_open_invoice_title items; the
     * closed-title items do not override them, so their values come from InvoiceItem.
     */
    override val isCurrent: Boolean
        get() = true

    override val isPayable: Boolean
        get() = true

    override val isPartial: Boolean
        get() = false

    override val isPaid: Boolean
        get() = false
    override val displayOrder: Int
        get() = R.color.cc_pink_california

    override val priority: Int
        get() = R.string.cc_open_invoice_title

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Singleton without state: only a marker value is written
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceItemOpenAndGreaterOrEqualsMinimum> = object : Parcelable.Creator<InvoiceItemOpenAndGreaterOrEqualsMinimum> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemOpenAndGreaterOrEqualsMinimum {
            parcel.readInt()
            return InvoiceItemOpenAndGreaterOrEqualsMinimum
        }

        override fun newArray(size: Int): Array<InvoiceItemOpenAndGreaterOrEqualsMinimum?> {
            return arrayOfNulls(size)
        }
    }
}
