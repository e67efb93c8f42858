/*
 * Carries purchase, card and transaction-count limits as a Parcelable value, so it can travel
 * inside Android Bundles and Intents. writeToParcel and createFromParcel must handle the same
 * eleven fields in the same order and with the same types, or every later field is misread.
 */
package com.daldadex.iti.features.counter

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to zero, so TransactionLimitData() gives an all-zero limit set.
 */
data class TransactionLimitData(
    val maxPurchasePeerDay: Double = 0.0,
    val usedPurchaseLimit: Double = 0.0,
    val availableItauCardLimit: Double = 0.0,
    val availableOtherCardsLimit: Double = 0.0,
    val amountItauCardUse: Double = 0.0,
    val amountOtherCardsUse: Double = 0.0,
    val counterTransactionsLimit: Int = 0,
    val counterTransactionsUse: Int = 0,
    val availablePurchaseLimit: Double = 0.0,
    val availablePercentage: Int = 0,
    val maxChangeOrWithdrawLimit: Double = 0.0
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeDouble(maxPurchasePeerDay)
            writeDouble(usedPurchaseLimit)
            writeDouble(availableItauCardLimit)
            writeDouble(availableOtherCardsLimit)
            writeDouble(amountItauCardUse)
            writeDouble(amountOtherCardsUse)
            // The Ints here and at availablePercentage sit between Doubles, so the reader must
            // follow this exact sequence.
            writeInt(counterTransactionsLimit)
            writeInt(counterTransactionsUse)
            writeDouble(availablePurchaseLimit)
            writeInt(availablePercentage)
            writeDouble(maxChangeOrWithdrawLimit)
        }
    }

    /**
     * Named CREATOR so the framework finds the Parcelable.Creator it needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TransactionLimitData> {
        override fun createFromParcel(parcel: Parcel): TransactionLimitData {
            return with(parcel) {
                TransactionLimitData(
                    maxPurchasePeerDay = readDouble(),
                    usedPurchaseLimit = readDouble(),
                    availableItauCardLimit = readDouble(),
                    availableOtherCardsLimit = readDouble(),
                    amountItauCardUse = readDouble(),
                    amountOtherCardsUse = readDouble(),
                    counterTransactionsLimit = readInt(),
                    counterTransactionsUse = readInt(),
                    availablePurchaseLimit = readDouble(),
                    availablePercentage = readInt(),
                    maxChangeOrWithdrawLimit = readDouble()
                )
            }
        }

        /**
         * Every slot starts null until the caller fills it.
         */
        override fun newArray(size: Int): Array<TransactionLimitData?> {
            return arrayOfNulls(size)
        }
    }
}
