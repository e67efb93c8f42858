/*
 * Carries the withdrawal options (balance, available banknotes, limits, an optional list of
 * allowed multiples, an optional QR string and taxes) and converts them to and from a Parcel by
 * hand. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because a Parcel holds no field names. The nested LimitsVO and WithdrawalTaxesBO write their own
 * fields inline in the same stream. equals and hashCode cover all six fields, so two instances
 * with the same contents match.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalTaxesBO
import kotlinx.parcelize.parcelableCreator

class PossibilitiesVO(
    val balance: Double,
    val banknotesAvailable: MutableList<Int>,
    val limits: LimitsVO,
    val possibleMultipleValues: MutableList<Int>?,
    val qrCode: String?,
    val taxes: WithdrawalTaxesBO
) : Parcelable {

    /**
     * The write order here is exactly what createFromParcel reads back. Adding, removing or
     * reordering a field on one side only shifts every later read and yields wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(balance)
        // The size goes before the items so the reader knows how many ints to read; for example,
        // [20, 50] is written as 2, 20, 50.
        parcel.writeInt(banknotesAvailable.size)
        banknotesAvailable.forEach { parcel.writeInt(it) }
        // No presence marker is written for limits, so the property must stay non-null for the
        // read side to line up.
        limits.writeToParcel(parcel, flags)
        // 0 marks a missing list, 1 a present one followed by its size and items
        if (possibleMultipleValues == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(possibleMultipleValues.size)
            possibleMultipleValues.forEach { parcel.writeInt(it) }
        }
        parcel.writeString(qrCode)
        taxes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PossibilitiesVO) return false

        // Boxing makes the comparison use Double.equals, where NaN equals NaN and 0.0 differs from
        // -0.0. This keeps equals consistent with balance.hashCode().
        if ((balance as Any) != other.balance) return false
        if (banknotesAvailable != other.banknotesAvailable) return false
        if (limits != other.limits) return false
        if (possibleMultipleValues != other.possibleMultipleValues) return false
        if (qrCode != other.qrCode) return false
        if (taxes != other.taxes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = balance.hashCode()
        result = 31 * result + banknotesAvailable.hashCode()
        result = 31 * result + limits.hashCode()
        result = 31 * result + (possibleMultipleValues?.hashCode() ?: 0)
        result = 31 * result + (qrCode?.hashCode() ?: 0)
        result = 31 * result + taxes.hashCode()
        return result
    }

    override fun toString(): String {
        return "PossibilitiesVO(balance=$balance, " +
            "banknotesAvailable=$banknotesAvailable, " +
            "limits=$limits, " +
            "possibleMultipleValues=$possibleMultipleValues, " +
            "qrCode=$qrCode, " +
            "taxes=$taxes)"
    }

    companion object CREATOR : Parcelable.Creator<PossibilitiesVO> {
        override fun createFromParcel(parcel: Parcel): PossibilitiesVO {
            val balance = parcel.readDouble()
            val banknotesCount = parcel.readInt()
            // The list is pre-sized from the count that was written before the items.
            val banknotesAvailable = ArrayList<Int>(banknotesCount)
            repeat(banknotesCount) { banknotesAvailable.add(parcel.readInt()) }
            val limits = LimitsVO.CREATOR.createFromParcel(parcel)
            // A flag of 0 restores null. Any other value means a size and that many ints follow,
            // mirroring the write side.
            val possibleMultipleValues = if (parcel.readInt() == 0) null else {
                val valuesCount = parcel.readInt()
                ArrayList<Int>(valuesCount).apply { repeat(valuesCount) { add(parcel.readInt()) } }
            }
            // Kotlin evaluates arguments left to right, so readString consumes qrCode before taxes
            // is read, matching the write order.
            return PossibilitiesVO(
                balance,
                banknotesAvailable,
                limits,
                possibleMultipleValues,
                parcel.readString(),
                parcelableCreator<WithdrawalTaxesBO>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PossibilitiesVO?> {
            return arrayOfNulls(size)
        }
    }
}
