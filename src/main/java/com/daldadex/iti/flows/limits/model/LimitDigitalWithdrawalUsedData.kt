/*
 * Carries nullable used, available and maximum amounts, withdrawal counts, a period flag and start
 * and end values. Equality, hashing and text are written by hand, and a null field matches only
 * null and hashes as 0.
 */
package com.daldadex.iti.flows.limits.model

class LimitDigitalWithdrawalUsedData(
    val amountAvailable: Double?,
    val amountInUse: Double?,
    val maxAmount: Double?,
    val taxAmount: Double?,
    val taxFreeWithdrawals: Int?,
    val taxFreeWithdrawalsRemaining: Int?,
    val isDayTimePeriod: Boolean?,
    val startPeriod: Int?,
    val endPeriod: Int?
) : LimitsDigitalWithdrawal() {

    /**
     * All nine fields must match, including the flag and both period bounds, so equal amounts
     * paired with a different period are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitDigitalWithdrawalUsedData) return false

        // Doubles are compared as boxed values, so NaN equals NaN and 0.0 differs from -0.0
        if ((amountAvailable as Any?) != other.amountAvailable) return false
        if ((amountInUse as Any?) != other.amountInUse) return false
        if ((maxAmount as Any?) != other.maxAmount) return false
        if ((taxAmount as Any?) != other.taxAmount) return false
        if (taxFreeWithdrawals != other.taxFreeWithdrawals) return false
        if (taxFreeWithdrawalsRemaining != other.taxFreeWithdrawalsRemaining) return false
        if (isDayTimePeriod != other.isDayTimePeriod) return false
        if (startPeriod != other.startPeriod) return false
        if (endPeriod != other.endPeriod) return false

        return true
    }

    /**
     * The hash is built as result * 31 + fieldHash for each field in declaration order, wrapping
     * on Int overflow. Equal instances always get equal hashes because each term follows the same
     * comparison that equals uses.
     */
    override fun hashCode(): Int {
        var result = amountAvailable?.hashCode() ?: 0
        result = 31 * result + (amountInUse?.hashCode() ?: 0)
        result = 31 * result + (maxAmount?.hashCode() ?: 0)
        result = 31 * result + (taxAmount?.hashCode() ?: 0)
        result = 31 * result + (taxFreeWithdrawals?.hashCode() ?: 0)
        result = 31 * result + (taxFreeWithdrawalsRemaining ?: 0)
        result = 31 * result + (isDayTimePeriod?.hashCode() ?: 0)
        // The Int bounds are added as their raw values, so a startPeriod of 8 adds 8, the same as
        // its hashCode would return.
        result = 31 * result + (startPeriod ?: 0)
        result = 31 * result + (endPeriod ?: 0)
        return result
    }

    override fun toString(): String {
        return "LimitDigitalWithdrawalUsedData(amountAvailable=$amountAvailable, amountInUse=$amountInUse, maxAmount=$maxAmount, taxAmount=$taxAmount, taxFreeWithdrawals=$taxFreeWithdrawals, taxFreeWithdrawalsRemaining=$taxFreeWithdrawalsRemaining, isDayTimePeriod=$isDayTimePeriod, startPeriod=$startPeriod, endPeriod=$endPeriod)"
    }
}
