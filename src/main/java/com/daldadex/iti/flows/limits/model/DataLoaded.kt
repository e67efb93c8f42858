/*
 * Holds the loaded purchase limits and bank-slip limits together as one view state. Equality
 * covers both parts, so two loads carrying equal data compare equal and hash alike.
 */
package com.daldadex.iti.flows.limits.model

class DataLoaded(val limitsPurchaseData: LimitsPurchaseViewData, val limitsBankSlipData: LimitsBankSlipViewData) : LimitsInfoProfileViewState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataLoaded) return false

        if (limitsPurchaseData != other.limitsPurchaseData) return false
        if (limitsBankSlipData != other.limitsBankSlipData) return false

        return true
    }

    override fun hashCode(): Int {
        // Field order matters here: the first field's hash is multiplied by 31 before the second
        // is added, so swapping them changes the result.
        var result = limitsPurchaseData.hashCode()
        result = 31 * result + limitsBankSlipData.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataLoaded(limitsPurchaseData=$limitsPurchaseData, limitsBankSlipData=$limitsBankSlipData)"
    }
}
