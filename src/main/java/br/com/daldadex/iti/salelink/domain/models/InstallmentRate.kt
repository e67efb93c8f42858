/*
 * Holds the card fee rates and the settlement delays in days for single and installment credit
 * sales, parcelled by hand in a fixed field order.
 */
package br.com.daldadex.iti.salelink.domain.models

import android.os.Parcel
import android.os.Parcelable

data class InstallmentRate(
    val defaultCreditCardTax: Double,
    val installmentTax: Double,
    val receiveCreditCardInDays: Int,
    val receiveInstallmentCreditCardInDays: Int
) : Parcelable {
    /**
     * Must mirror writeToParcel with two Doubles and then two Ints, and the two Double taxes are
     * told apart only by their position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Adding a field means writing it here and reading it in the constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(defaultCreditCardTax)
        parcel.writeDouble(installmentTax)
        parcel.writeInt(receiveCreditCardInDays)
        parcel.writeInt(receiveInstallmentCreditCardInDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentRate> {
        override fun createFromParcel(parcel: Parcel): InstallmentRate {
            return InstallmentRate(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentRate?> {
            return arrayOfNulls(size)
        }
    }
}
