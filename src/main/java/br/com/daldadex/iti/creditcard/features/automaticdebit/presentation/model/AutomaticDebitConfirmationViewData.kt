/*
 * Parcelable view data for confirming automatic debit, carrying the overdue and due-today flags,
 * the activation date and optional statement info between Android components. The Parcel
 * constructor must read fields in the same order that writeToParcel writes them, and an int
 * presence flag comes before the nullable statement info.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.features.creditcard.presentation.model.StatementInfo as StatementInfoViewData

data class AutomaticDebitConfirmationViewData(
    val statementInOverDue: Boolean,
    val statementDueDayIsToday: Boolean,
    val activeFrom: String,
    val statementInfo: StatementInfoViewData? = null
) : Parcelable {

    /**
     * Reads fields back in write order; for example, a parcel holding 1, 0, a date and 0 gives
     * overdue true, due today false and no statement info.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { StatementInfoViewData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (statementInOverDue) 1 else 0)
        parcel.writeInt(if (statementDueDayIsToday) 1 else 0)
        parcel.writeString(activeFrom)
        // Presence flag followed by the statement info itself
        if (statementInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statementInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutomaticDebitConfirmationViewData> {
        override fun createFromParcel(parcel: Parcel): AutomaticDebitConfirmationViewData {
            return AutomaticDebitConfirmationViewData(parcel)
        }

        override fun newArray(size: Int): Array<AutomaticDebitConfirmationViewData?> {
            return arrayOfNulls(size)
        }
    }
}
