/*
 * Supplies a stateless singleton InvoiceItem of constant resource ids and flags that matches
 * InvoiceItemClosedAndGreaterOrEqualMinimum in every member except isPartial. Parceling writes
 * only a marker int, and unparceling returns this one instance, so identity checks still hold
 * afterwards.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemClosedInstallment : InvoiceItem{
    override val installmentNumber: Int?
        get() = R.string.cc_invoice_close_greater_or_equal_gradient_button

    override val installmentCount: Int
        get() = R.color.cc_pink_california

    override val dueDay: Int?
        get() = R.string.cc_invoice_close_greater_or_equal_outline_button

    override val agreementNumber: Int?
        get() = null

    override val isCompleted: Boolean
        get() = true

    override val isInstallment: Boolean
        get() = true

    /**
     * isPartial is true here along with isCompleted and isInstallment, while isPaid stays false.
     */
    override val isPartial: Boolean
        get() = true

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
    val CREATOR: Parcelable.Creator<InvoiceItemClosedInstallment> = object : Parcelable.Creator<InvoiceItemClosedInstallment> {
        // Reads back the marker int before returning the singleton; any other value is handled the
        // same way, since it is never compared.
        override fun createFromParcel(parcel: Parcel): InvoiceItemClosedInstallment {
            parcel.readInt()
            return InvoiceItemClosedInstallment
        }

        // newArray only sizes the array, and every slot starts as null.
        override fun newArray(size: Int): Array<InvoiceItemClosedInstallment?> {
            return arrayOfNulls(size)
        }
    }
}
