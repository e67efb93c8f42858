package com.daldadex.iti.flows.limits.model

import android.os.Parcelable
import kotlin.math.floor

/**
 * Sealed, so every purchase-limit variant lives in this package and must implement Parcelable
 * itself.
 */
sealed class LimitsPurchaseViewData: LimitsDialogViewData(), Parcelable {
    abstract val usedPurchaseLimit: Double
    abstract val maxPurchasePeerDay: Double
    abstract val maxChangeOrWithdrawLimitUsed: Double
    abstract val availableItauCardLimit: Double
    abstract val availableOtherCardsLimit: Double
    abstract val amountItauCardUse: Double
    abstract val counterTransactionsLimit: Int
    abstract val maxChangeOrWithdrawLimit: Double
    abstract val amountOtherCardsUse: Double
    abstract val counterTransactionsUse: Int

    /**
     * Available Change or Withdraw Limit, ensuring it's always at least 0
     */
    val availableChangeOrWithdrawLimit: Double
        get() = maxOf(maxChangeOrWithdrawLimit - maxChangeOrWithdrawLimitUsed, 0.0)

    /**
     * Clamped at zero, so spending past the daily maximum shows 0 rather than a negative amount.
     */
    val availablePurchaseLimit: Double
        get() = maxOf(maxPurchasePeerDay - usedPurchaseLimit, 0.0)

    /**
     * Calculates the percentage of available purchase limit remaining,
     * rounded down to the nearest whole number
     */
    val availablePurchasePercent: Int
        get() = floor(availablePurchaseLimit / (maxPurchasePeerDay / 100)).toInt()
}
