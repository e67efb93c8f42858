/*
 * Supplies a stateless singleton InvoiceItem whose members are fixed: every nullable member is
 * null and every overridden Boolean is false, which leaves only color and string resource ids.
 * Parceling writes a marker int and reads it back into this same object.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemLoadingState : InvoiceItem{
    override val installmentNumber: Int?
        get() = null

    /**
     * installmentCount uses a gray color id while displayOrder uses the pink one. InvoiceItemNext
     * shares this gray id but differs in displayOrder and priority.
     */
    override val installmentCount: Int
        get() = R.color.gray_dark_6B6B6B

    override val dueDay: Int?
        get() = null

    override val agreementNumber: Int?
        get() = null

    override val isCompleted: Boolean
        get() = false

    override val isPartial: Boolean
        get() = false

    override val isPaid: Boolean
        get() = false
    override val displayOrder: Int
        get() = R.color.cc_pink_california

    override val priority: Int
        get() = R.string.cc_invoice_title

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Singleton without state: only a marker value is written
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceItemLoadingState> = object : Parcelable.Creator<InvoiceItemLoadingState> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemLoadingState {
            parcel.readInt()
            return InvoiceItemLoadingState
        }

        override fun newArray(size: Int): Array<InvoiceItemLoadingState?> {
            return arrayOfNulls(size)
        }
    }
}
