/*
 * Turns the bank-slip entries of a limits list into one view-data result. Each response is typed
 * with LimitType.fromResponse, the daily-count and monthly-value entries are kept, and the monthly
 * entry decides which result is built: an exhausted month gives the fully-used variant, otherwise
 * the daily entry fills the available variant.
 */
package com.daldadex.iti.flows.limits.mapper

import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.flows.limits.model.LimitsBankSlipAvailableData
import com.daldadex.iti.flows.limits.model.LimitsBankSlipMonthFullyUsedData
import com.daldadex.iti.flows.limits.model.LimitsBankSlipViewData
import javax.inject.Inject
import kotlin.math.max

class LimitsBankSlipMapper @Inject constructor() {

    /**
     * Returns null when there is no monthly entry, or when the month still has room but there is
     * no daily entry.
     */
    fun toViewData(limits: List<LimitsResponse>): LimitsBankSlipViewData? {
        var maxPeerDay: LimitsResponse? = null
        var maxPeerMonth: LimitsResponse? = null
        limits.forEach {
            val type = LimitType.fromResponse(it)
            // A null type maps to -1 and any other type to 0, so neither matches a branch; if a
            // type repeats, its last response wins.
            when (type?.let { switchIndex(it) } ?: -1) {
                0x1 -> maxPeerDay = it
                0x2 -> maxPeerMonth = it
            }
        }

        return maxPeerMonth?.let { notNullLimit ->
            if (getAvailableValue(notNullLimit) == 0.0) {
                LimitsBankSlipMonthFullyUsedData(notNullLimit.amountLimit)
            } else {
                maxPeerDay?.let { notNullMaxPeerDay ->
                    LimitsBankSlipAvailableData(
                        maxBankSlipsPeerDay = notNullMaxPeerDay.amountLimit.toInt(),
                        availableBankSlips = getAvailableValue(notNullMaxPeerDay).toInt(),
                        bankSlipPeerDayUse = notNullMaxPeerDay.amountInUse.toInt(),
                        maxAmountPeerMonth = notNullLimit.amountLimit
                    )
                }
            }
        }
    }

    private fun switchIndex(value: LimitType) = when (value) {
        LimitType.MaxBankSlipPeerDay -> 1
        LimitType.MaxValueBankSlipPeerMonth -> 2
        else -> 0
    }

    // Remaining amount of the limit, never below zero
    private fun getAvailableValue(limitsResponse: LimitsResponse?): Double {
        var value: Double = 0.0
        if (limitsResponse != null) {
            value = max(
                limitsResponse.amountLimit - limitsResponse.amountInUse,
                0.0
            )
        }
        return value
    }
}
