/*
 * Supplies a fixed InvoiceItem as a singleton whose members return constant Android resource ids,
 * nulls and flags, not values computed from invoice data. Nothing is stored, so parceling writes
 * one marker int and unparceling returns this same instance.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemClosedAndGreaterOrEqualMinimum : InvoiceItem{
    /**
     * Returns a string resource id from R.string, and dueDay below returns a second one the same
     * way.
     */
    override val installmentNumber: Int?
        get() = R.string.cc_invoice_close_greater_or_equal_gradient_button

    override val installmentCount: Int
        get() = R.color.cc_pink_california

    override val dueDay: Int?
        get() = R.string.cc_invoice_close_greater_or_equal_outline_button

    override val agreementNumber: Int?
        get() = null

    /**
     * isCompleted and isInstallment are true, while isPartial and isPaid are false;
     * InvoiceItemClosedInstallment differs only in isPartial.
     */
    override val isCompleted: Boolean
        get() = true

    override val isInstallment: Boolean
        get() = true

    override val isPartial: Boolean
        get() = false

    override val isPaid: Boolean
        get() = false

    override val displayOrder: Int
        get() = R.color.cc_pink_california

    override val priority: Int
        get() = R.string.cc_closed_invoice_title

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Singleton without state: only a marker value is written
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceItemClosedAndGreaterOrEqualMinimum> = object : Parcelable.Creator<InvoiceItemClosedAndGreaterOrEqualMinimum> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemClosedAndGreaterOrEqualMinimum {
            // The marker int is consumed so the read position matches what writeToParcel wrote;
            // its value is not checked.
            parcel.readInt()
            return InvoiceItemClosedAndGreaterOrEqualMinimum
        }

        override fun newArray(size: Int): Array<InvoiceItemClosedAndGreaterOrEqualMinimum?> {
            return arrayOfNulls(size)
        }
    }
}
