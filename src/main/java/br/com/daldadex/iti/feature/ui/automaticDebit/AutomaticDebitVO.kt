/*
 * Carries a contract's automatic-debit switch, status and overdue payment type between screens as
 * a Parcelable. It writes the fields to a Parcel by hand and reads them back in the same order.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.data.model.enum_.AutomaticDebitOverduePaymentType
import br.com.daldadex.iti.feature.data.model.response.ContractStatus

/** Whether a contract is in automatic debit, its state and how its overdue installments are paid. */
data class AutomaticDebitVO(
    val isChecked: Boolean,
    val contractStatus: ContractStatus,
    val overdueType: AutomaticDebitOverduePaymentType
) : Parcelable {
    /**
     * Reads in writeToParcel's order. The Int becomes the Boolean (any non-zero value is true),
     * and the enums are rebuilt by name; valueOf throws on an unknown name, and !! throws on a
     * null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        ContractStatus.valueOf(parcel.readString()!!),
        AutomaticDebitOverduePaymentType.valueOf(parcel.readString()!!)
    )

    /**
     * The order of these writes must match the secondary constructor's reads, or the fields come
     * back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(contractStatus.name)
        parcel.writeString(overdueType.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Exposes CREATOR as a static field, where the Android Parcelable mechanism looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutomaticDebitVO> {
            override fun createFromParcel(parcel: Parcel): AutomaticDebitVO = AutomaticDebitVO(parcel)
            override fun newArray(size: Int): Array<AutomaticDebitVO?> = arrayOfNulls(size)
        }
    }
}
