/*
 * Pairs a balance with taxes and parcels them by hand: first the balance as a double, then the
 * taxes object's own fields inline.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.business

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class WithdrawalFlowDataBO(
    val balance: Double,
    val taxes: WithdrawalTaxesBO
) : Parcelable {
    /**
     * The taxes are read through parcelableCreator right after the double, which matches
     * writeToParcel; it calls taxes.writeToParcel directly and so writes no class name or null
     * marker.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcelableCreator<WithdrawalTaxesBO>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(balance)
        taxes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WithdrawalFlowDataBO> {
        override fun createFromParcel(parcel: Parcel): WithdrawalFlowDataBO {
            return WithdrawalFlowDataBO(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawalFlowDataBO?> {
            return arrayOfNulls(size)
        }
    }
}
