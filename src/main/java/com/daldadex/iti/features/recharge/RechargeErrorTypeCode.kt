/*
 * Maps an error code string to a recharge error constant, and each constant to a
 * RechargeTypeResponseState.
 */
package com.daldadex.iti.features.recharge

import com.daldadex.iti.features.recharge.router.RechargeTypeResponseState

enum class RechargeErrorTypeCode(val errorCode: String) {
    GENERIC(""),
    DAILY_LIMIT_EXCEEDED_PAYMENT(""),
    MONTHLY_LIMIT_EXCEEDED_RECHARGE(""),
    COMING_SOON_RECHARGE(""),
    NO_DDD_RECHARGE_OFFERS("");

    val errorState: RechargeTypeResponseState
        get() {
            // With no else branch, a new constant will not compile until it gets a state here.
            return when (this) {
                GENERIC -> RechargeTypeResponseState.Generic
                MONTHLY_LIMIT_EXCEEDED_RECHARGE -> RechargeTypeResponseState.MonthlyLimitExceededRecharge
                DAILY_LIMIT_EXCEEDED_PAYMENT -> RechargeTypeResponseState.DailyLimitExceededPayment
                COMING_SOON_RECHARGE -> RechargeTypeResponseState.ComingSoonRecharge
                NO_DDD_RECHARGE_OFFERS -> RechargeTypeResponseState.NoDDDRechargeOffers
            }
        }

    companion object {
        /**
         * The first constant in declaration order with an equal code wins; null or unmatched codes
         * give GENERIC.
         */
        fun fromErrorCode(errorCode: String?) = values().firstOrNull { it.errorCode == errorCode } ?: GENERIC
    }
}
