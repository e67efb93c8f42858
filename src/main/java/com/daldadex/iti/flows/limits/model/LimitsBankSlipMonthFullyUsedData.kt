/*
 * Holds only the monthly bank-slip maximum for the fully used state. Two instances are equal
 * exactly when that amount compares equal as a boxed Double.
 */
package com.daldadex.iti.flows.limits.model

class LimitsBankSlipMonthFullyUsedData(override val maxAmountPeerMonth: Double) : LimitsBankSlipViewData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitsBankSlipMonthFullyUsedData) return false

        // Compared as boxed values, so NaN equals NaN and 0.0 differs from -0.0
        return maxAmountPeerMonth.equals(other.maxAmountPeerMonth)
    }

    override fun hashCode(): Int {
        // Reusing the amount's own hash keeps hashing consistent with equals.
        return maxAmountPeerMonth.hashCode()
    }

    override fun toString(): String {
        return "LimitsBankSlipMonthFullyUsedData(maxAmountPeerMonth=$maxAmountPeerMonth)"
    }
}
