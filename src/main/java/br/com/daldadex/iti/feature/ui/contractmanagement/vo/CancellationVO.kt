/*
 * Holds whether a contract can be cancelled, how many days are available and an optional bank
 * slip, and moves them through an Android Parcel. Booleans travel as the ints 1 or 0.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO

data class CancellationVO(
    val isCancelable: Boolean,
    val availableDays: Int,
    val hasBankSlip: Boolean,
    val bankSlip: BankSlipVO?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to either side must be
     * mirrored in the other, or later reads take the wrong ints.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else BankSlipVO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCancelable) 1 else 0)
        parcel.writeInt(availableDays)
        parcel.writeInt(if (hasBankSlip) 1 else 0)
        // The 0 or 1 marker tells the reader whether slip data follows; it is written apart from
        // hasBankSlip and not checked against it.
        if (bankSlip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankSlip.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CancellationVO> {
            override fun createFromParcel(parcel: Parcel): CancellationVO = CancellationVO(parcel)

            override fun newArray(size: Int): Array<CancellationVO?> = arrayOfNulls(size)
        }
    }
}
