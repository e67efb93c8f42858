/*
 * Supplies a stateless singleton InvoiceItem whose getters return constants: every nullable member
 * is null, isCurrent and isPayable are true, and the other overridden flags are false. Parceling
 * writes one marker int and reads back this same instance.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemOpenAndZero : InvoiceItem {
    override val installmentNumber: Int?
        get() = null

    /**
     * installmentCount is a gray color id and displayOrder a pink one, the same pair used by the
     * other items titled with cc_open_invoice_title.
     */
    override val installmentCount: Int
        get() = R.color.gray_dark_6B6B6B

    override val dueDay: Int?
        get() = null

    override val agreementNumber: Int?
        get() = null

    override val isCompleted: Boolean
        get() = false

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
    val CREATOR: Parcelable.Creator<InvoiceItemOpenAndZero> = object : Parcelable.Creator<InvoiceItemOpenAndZero> {
        // The marker int is read and dropped so the parcel position matches writeToParcel, and the
        // object returned is the singleton itself.
        override fun createFromParcel(parcel: Parcel): InvoiceItemOpenAndZero {
            parcel.readInt()
            return InvoiceItemOpenAndZero
        }

        override fun newArray(size: Int): Array<InvoiceItemOpenAndZero?> {
            return arrayOfNulls(size)
        }
    }
}
