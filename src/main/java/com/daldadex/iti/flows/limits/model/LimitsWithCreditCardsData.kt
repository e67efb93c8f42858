/*
 * Holds one set of purchase, change-or-withdraw and card limit figures and copies them across a
 * Parcel by hand. writeToParcel writes eight doubles then two ints, and CREATOR rebuilds the
 * object by reading them back in that same sequence. Derived values such as availablePurchaseLimit
 * come from the parent's getters, so they are never parcelled.
 */
package com.daldadex.iti.flows.limits.model

import android.os.Parcel
import android.os.Parcelable

data class LimitsWithCreditCardsData(
    override val maxChangeOrWithdrawLimit: Double,
    override val maxChangeOrWithdrawLimitUsed: Double,
    override val maxPurchasePeerDay: Double,
    override val usedPurchaseLimit: Double,
    override val availableItauCardLimit: Double,
    override val availableOtherCardsLimit: Double,
    override val amountItauCardUse: Double,
    override val amountOtherCardsUse: Double,
    override val counterTransactionsLimit: Int,
    override val counterTransactionsUse: Int
) : LimitsPurchaseViewData(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitsWithCreditCardsData> = object : Parcelable.Creator<LimitsWithCreditCardsData> {
            // Reads must keep writeToParcel's exact order: the first eight values are all doubles,
            // so a swapped pair would still load but land in the wrong fields.
            override fun createFromParcel(parcel: Parcel): LimitsWithCreditCardsData {
                return LimitsWithCreditCardsData(
                    maxChangeOrWithdrawLimit = parcel.readDouble(),
                    maxChangeOrWithdrawLimitUsed = parcel.readDouble(),
                    maxPurchasePeerDay = parcel.readDouble(),
                    usedPurchaseLimit = parcel.readDouble(),
                    availableItauCardLimit = parcel.readDouble(),
                    availableOtherCardsLimit = parcel.readDouble(),
                    amountItauCardUse = parcel.readDouble(),
                    amountOtherCardsUse = parcel.readDouble(),
                    counterTransactionsLimit = parcel.readInt(),
                    counterTransactionsUse = parcel.readInt()
                )

            }

            override fun newArray(size: Int): Array<LimitsWithCreditCardsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding a field means adding a write here and a read at the matching position in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(maxChangeOrWithdrawLimit)
        out.writeDouble(maxChangeOrWithdrawLimitUsed)
        out.writeDouble(maxPurchasePeerDay)
        out.writeDouble(usedPurchaseLimit)
        out.writeDouble(availableItauCardLimit)
        out.writeDouble(availableOtherCardsLimit)
        out.writeDouble(amountItauCardUse)
        out.writeDouble(amountOtherCardsUse)
        out.writeInt(counterTransactionsLimit)
        out.writeInt(counterTransactionsUse)
    }
}
