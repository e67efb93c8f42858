/*
 * Holds withdrawal fee data filled in by Gson, which sets the fields by reflection even though the
 * setters are private. The values are read-only to other code, and the class gives value-based
 * equality and hashing.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import com.google.gson.annotations.SerializedName

class WithdrawalTaxes {

    @SerializedName("taxAmount")
    var taxAmount: Double = 0.0
        private set

    @SerializedName("taxFreeWithdrawalsRemaining")
    var taxFreeWithdrawalsRemaining: Int = 0
        private set

    @SerializedName("taxFreeWithdrawals")
    var taxFreeWithdrawals: Int = 0
        private set

    override fun toString(): String =
        "WithdrawalTaxes(taxAmount=$taxAmount, taxFreeWithdrawals=$taxFreeWithdrawals, taxFreeWithdrawalsRemaining=$taxFreeWithdrawalsRemaining)"

    /**
     * Combines the three fields with the usual multiply-by-31 scheme over the same fields equals
     * compares. Double.hashCode works from the bit pattern, which agrees with the compareTo test
     * in equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = taxAmount.hashCode()
        result = 31 * result + taxFreeWithdrawals
        result = 31 * result + taxFreeWithdrawalsRemaining
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawalTaxes) return false

        // Boxed Double equality semantics (NaN equals NaN, 0.0 differs from -0.0)
        if (taxAmount.compareTo(other.taxAmount) != 0) return false
        if (taxFreeWithdrawals != other.taxFreeWithdrawals) return false
        if (taxFreeWithdrawalsRemaining != other.taxFreeWithdrawalsRemaining) return false

        return true
    }
}
