/*
 * Describes an invoice state with the generic invoice title as a singleton InvoiceItem, using a
 * pink displayOrder color and a gray installmentCount color, the same pair
 * InvoiceItemOpenNotPayable uses. Each flag it overrides is false, each nullable value is null,
 * and parceling round-trips a single marker int back to this object.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceItem

object InvoiceItemUnableToLoad : InvoiceItem {

    override val priority: Int get() = R.string.cc_invoice_title

    override val displayOrder: Int get() = R.color.cc_pink_california

    override val installmentCount: Int get() = R.color.gray_dark_6B6B6B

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
    val CREATOR: Parcelable.Creator<InvoiceItemUnableToLoad> = object : Parcelable.Creator<InvoiceItemUnableToLoad> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemUnableToLoad {
            parcel.readInt()
            return InvoiceItemUnableToLoad
        }

        // newArray only allocates an array of nulls of the requested size, since the Parcelable
        // contract asks the creator for typed arrays.
        override fun newArray(size: Int): Array<InvoiceItemUnableToLoad?> {
            return arrayOfNulls(size)
        }
    }
}
