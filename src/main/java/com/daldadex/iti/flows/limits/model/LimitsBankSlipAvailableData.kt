/*
 * Holds daily bank-slip counts and a monthly amount as bank-slip dialog data, with equality,
 * hashing and text over all four fields.
 */
package com.daldadex.iti.flows.limits.model

/**
 * maxAmountPeerMonth fulfils the abstract property of the sealed parent, so code holding either
 * bank-slip variant can read it without a type check.
 */
class LimitsBankSlipAvailableData(
    val maxBankSlipsPeerDay: Int,
    val availableBankSlips: Int,
    val bankSlipPeerDayUse: Int,
    override val maxAmountPeerMonth: Double
) : LimitsBankSlipViewData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitsBankSlipAvailableData) return false

        if (maxBankSlipsPeerDay != other.maxBankSlipsPeerDay) return false
        if (availableBankSlips != other.availableBankSlips) return false
        if (bankSlipPeerDayUse != other.bankSlipPeerDayUse) return false
        // Compared as boxed values, so NaN equals NaN and 0.0 differs from -0.0
        if (!maxAmountPeerMonth.equals(other.maxAmountPeerMonth)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = maxBankSlipsPeerDay
        result = 31 * result + availableBankSlips
        result = 31 * result + bankSlipPeerDayUse
        // Double.hashCode derives from the value's bits, matching the boxed comparison in equals.
        // As a result, instances that differ only by 0.0 versus -0.0 hash differently.
        result = 31 * result + maxAmountPeerMonth.hashCode()
        return result
    }

    override fun toString(): String {
        return "LimitsBankSlipAvailableData(maxBankSlipsPeerDay=$maxBankSlipsPeerDay, availableBankSlips=$availableBankSlips, bankSlipPeerDayUse=$bankSlipPeerDayUse, maxAmountPeerMonth=$maxAmountPeerMonth)"
    }
}
