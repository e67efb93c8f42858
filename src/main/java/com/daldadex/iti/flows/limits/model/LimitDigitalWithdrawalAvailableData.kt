/*
 * Carries nine nullable figures for transfer and withdrawal limits. Equality, hashing and text are
 * written by hand so instances behave like a data class, and a null field equals only null and
 * adds 0 to the hash.
 */
package com.daldadex.iti.flows.limits.model

class LimitDigitalWithdrawalAvailableData(
    val amountInUseTED: Double?,
    val amountLimitTED: Double?,
    val availableAmountTED: Double?,
    val maxAmountWithdrawal: Double?,
    val amountInUseWithdrawal: Double?,
    val availableAmountWithdrawal: Double?,
    val taxAmount: Double?,
    val taxFreeWithdrawals: Int?,
    val taxFreeWithdrawalsRemaining: Int?
) : LimitsDigitalWithdrawal() {

    /**
     * Two instances are equal only when all nine fields match pairwise, checked in declaration
     * order and stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitDigitalWithdrawalAvailableData) return false

        // Doubles are compared as boxed values, so NaN equals NaN and 0.0 differs from -0.0
        if ((amountInUseTED as Any?) != other.amountInUseTED) return false
        if ((amountLimitTED as Any?) != other.amountLimitTED) return false
        if ((availableAmountTED as Any?) != other.availableAmountTED) return false
        if ((maxAmountWithdrawal as Any?) != other.maxAmountWithdrawal) return false
        if ((amountInUseWithdrawal as Any?) != other.amountInUseWithdrawal) return false
        if ((availableAmountWithdrawal as Any?) != other.availableAmountWithdrawal) return false
        if ((taxAmount as Any?) != other.taxAmount) return false
        if (taxFreeWithdrawals != other.taxFreeWithdrawals) return false
        if (taxFreeWithdrawalsRemaining != other.taxFreeWithdrawalsRemaining) return false

        return true
    }

    /**
     * Each field is folded into the running result as result * 31 + fieldHash, and Int arithmetic
     * wraps on overflow. Double hashes come from the value's bits, so they agree with the boxed
     * equality above, NaN included.
     */
    override fun hashCode(): Int {
        var result = amountInUseTED?.hashCode() ?: 0
        result = 31 * result + (amountLimitTED?.hashCode() ?: 0)
        result = 31 * result + (availableAmountTED?.hashCode() ?: 0)
        result = 31 * result + (maxAmountWithdrawal?.hashCode() ?: 0)
        result = 31 * result + (amountInUseWithdrawal?.hashCode() ?: 0)
        result = 31 * result + (availableAmountWithdrawal?.hashCode() ?: 0)
        result = 31 * result + (taxAmount?.hashCode() ?: 0)
        result = 31 * result + (taxFreeWithdrawals?.hashCode() ?: 0)
        // Adding the Int directly gives the same number its hashCode would on the line above,
        // since an Int's hash is its own value; for example 3 adds 3 and null adds 0.
        result = 31 * result + (taxFreeWithdrawalsRemaining ?: 0)
        return result
    }

    override fun toString(): String {
        return "LimitDigitalWithdrawalAvailableData(amountInUseTED=$amountInUseTED, amountLimitTED=$amountLimitTED, availableAmountTED=$availableAmountTED, maxAmountWithdrawal=$maxAmountWithdrawal, amountInUseWithdrawal=$amountInUseWithdrawal, availableAmountWithdrawal=$availableAmountWithdrawal, taxAmount=$taxAmount, taxFreeWithdrawals=$taxFreeWithdrawals, taxFreeWithdrawalsRemaining=$taxFreeWithdrawalsRemaining)"
    }
}
