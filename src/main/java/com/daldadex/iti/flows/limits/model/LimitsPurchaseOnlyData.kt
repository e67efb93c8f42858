/*
 * Holds ten purchase-limit figures, eight Doubles and two Int counters, that override the parent's
 * abstract properties. The class is Parcelable so the figures can travel in a Bundle or Intent.
 * writeToParcel and CREATOR.createFromParcel are a pair that must stay in step, and equals,
 * hashCode and toString give data-class-style value semantics over all ten fields.
 */
package com.daldadex.iti.flows.limits.model

import android.os.Parcel
import android.os.Parcelable

class LimitsPurchaseOnlyData(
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

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0
    /**
     * Fields are written in declaration order with no tags or lengths, so the reader recovers them
     * purely by position. Reordering, adding or retyping a field here needs the same change in
     * createFromParcel, otherwise every later value is misread.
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

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<LimitsPurchaseOnlyData> {
        override fun createFromParcel(parcel: Parcel): LimitsPurchaseOnlyData {
            // Arguments are read positionally in the exact order they were written, so the first
            // readDouble fills maxChangeOrWithdrawLimit and the last readInt fills
            // counterTransactionsUse.
            return LimitsPurchaseOnlyData(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<LimitsPurchaseOnlyData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Instances are equal only when all ten fields match. Sharing the parent type is not enough,
     * so another LimitsPurchaseViewData subtype with identical values is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitsPurchaseOnlyData) return false

        // Doubles are compared as boxed values, so NaN equals NaN and 0.0 differs from -0.0
        if (!maxChangeOrWithdrawLimit.equals(other.maxChangeOrWithdrawLimit)) return false
        if (!maxChangeOrWithdrawLimitUsed.equals(other.maxChangeOrWithdrawLimitUsed)) return false
        if (!maxPurchasePeerDay.equals(other.maxPurchasePeerDay)) return false
        if (!usedPurchaseLimit.equals(other.usedPurchaseLimit)) return false
        if (!availableItauCardLimit.equals(other.availableItauCardLimit)) return false
        if (!availableOtherCardsLimit.equals(other.availableOtherCardsLimit)) return false
        if (!amountItauCardUse.equals(other.amountItauCardUse)) return false
        if (!amountOtherCardsUse.equals(other.amountOtherCardsUse)) return false
        if (counterTransactionsLimit != other.counterTransactionsLimit) return false
        if (counterTransactionsUse != other.counterTransactionsUse) return false

        return true
    }

    /**
     * Each step multiplies the running hash by 31 and adds the next field's hash, wrapping on
     * overflow, and the two Int counters are added as raw values.
     */
    override fun hashCode(): Int {
        var result = maxChangeOrWithdrawLimit.hashCode()
        result = 31 * result + maxChangeOrWithdrawLimitUsed.hashCode()
        result = 31 * result + maxPurchasePeerDay.hashCode()
        result = 31 * result + usedPurchaseLimit.hashCode()
        result = 31 * result + availableItauCardLimit.hashCode()
        result = 31 * result + availableOtherCardsLimit.hashCode()
        result = 31 * result + amountItauCardUse.hashCode()
        result = 31 * result + amountOtherCardsUse.hashCode()
        result = 31 * result + counterTransactionsLimit
        result = 31 * result + counterTransactionsUse
        return result
    }

    override fun toString(): String {
        return "LimitsPurchaseOnlyData(maxChangeOrWithdrawLimit=$maxChangeOrWithdrawLimit, maxChangeOrWithdrawLimitUsed=$maxChangeOrWithdrawLimitUsed, maxPurchasePeerDay=$maxPurchasePeerDay, usedPurchaseLimit=$usedPurchaseLimit, availableItauCardLimit=$availableItauCardLimit, availableOtherCardsLimit=$availableOtherCardsLimit, amountItauCardUse=$amountItauCardUse, amountOtherCardsUse=$amountOtherCardsUse, counterTransactionsLimit=$counterTransactionsLimit, counterTransactionsUse=$counterTransactionsUse)"
    }
}
