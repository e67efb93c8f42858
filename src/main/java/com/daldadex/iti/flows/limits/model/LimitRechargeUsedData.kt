/*
 * Holds three recharge counters as dialog data, with equality over all three counters and a
 * matching hash.
 */
package com.daldadex.iti.flows.limits.model

class LimitRechargeUsedData(
    val rechargesExecuted: Int,
    val rechargesAvailable: Int,
    val rechargesLimit: Int
) : LimitsDialogViewData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitRechargeUsedData) return false

        if (rechargesExecuted != other.rechargesExecuted) return false
        if (rechargesAvailable != other.rechargesAvailable) return false
        if (rechargesLimit != other.rechargesLimit) return false

        return true
    }

    override fun hashCode(): Int {
        // For executed 1, available 2 and limit 3 the hash is (1 * 31 + 2) * 31 + 3 = 1026, and
        // listing the fields in another order would give a different result.
        var result = rechargesExecuted
        result = 31 * result + rechargesAvailable
        result = 31 * result + rechargesLimit
        return result
    }

    override fun toString(): String {
        return "LimitRechargeUsedData(rechargesExecuted=$rechargesExecuted, rechargesAvailable=$rechargesAvailable, rechargesLimit=$rechargesLimit)"
    }
}
