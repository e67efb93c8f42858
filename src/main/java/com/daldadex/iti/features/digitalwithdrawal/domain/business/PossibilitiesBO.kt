/*
 * Bundles balance, available banknotes, limits, optional multiple values and taxes, with a
 * hand-written Parcel layout that nests LimitsBO and the taxes object inline. Reading and writing
 * must visit the fields in the same order, because nothing in the stream labels them.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.business

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PossibilitiesBO(
    val balance: Double,
    val banknotesAvailable: List<Int>,
    val limits: LimitsBO,
    val possibleMultipleValues: List<Int>?,
    val taxes: WithdrawalTaxesBO
) : Parcelable {
    /**
     * Each list is read as a count followed by that many ints; the optional list is preceded by a
     * flag, where 0 means null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        ArrayList<Int>().also { list ->
            repeat(parcel.readInt()) { list.add(parcel.readInt()) }
        },
        LimitsBO.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else ArrayList<Int>().also { list ->
            repeat(parcel.readInt()) { list.add(parcel.readInt()) }
        } },
        parcelableCreator<WithdrawalTaxesBO>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(balance)
        parcel.writeInt(banknotesAvailable.size)
        for (banknote in banknotesAvailable) {
            parcel.writeInt(banknote)
        }
        limits.writeToParcel(parcel, flags)
        // For example, null writes just 0, an empty list writes 1 then 0 and reads back as empty
        // rather than null, and [20, 50] writes 1, 2, 20, 50.
        if (possibleMultipleValues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(possibleMultipleValues.size)
            for (value in possibleMultipleValues) {
                parcel.writeInt(value)
            }
        }
        taxes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PossibilitiesBO> {
        override fun createFromParcel(parcel: Parcel): PossibilitiesBO {
            return PossibilitiesBO(parcel)
        }

        override fun newArray(size: Int): Array<PossibilitiesBO?> {
            return arrayOfNulls(size)
        }
    }
}
