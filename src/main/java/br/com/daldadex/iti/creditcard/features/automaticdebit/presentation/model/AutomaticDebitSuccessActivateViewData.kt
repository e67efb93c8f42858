/*
 * Parcelable view data shown after automatic debit is activated, holding the due-today and overdue
 * flags and the debit start date.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AutomaticDebitSuccessActivateViewData(
    val invoiceDueIsToday: Boolean,
    val invoiceIsOverdue: Boolean,
    val debitStartDate: String,
) : Parcelable {

    /**
     * Booleans travel as ints, and any nonzero value is read as true; fields are read in the order
     * writeToParcel uses, and the !! throws if the string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (invoiceDueIsToday) 1 else 0)
        parcel.writeInt(if (invoiceIsOverdue) 1 else 0)
        parcel.writeString(debitStartDate)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AutomaticDebitSuccessActivateViewData> {
        override fun createFromParcel(parcel: Parcel) = AutomaticDebitSuccessActivateViewData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AutomaticDebitSuccessActivateViewData>(size)
    }
}
