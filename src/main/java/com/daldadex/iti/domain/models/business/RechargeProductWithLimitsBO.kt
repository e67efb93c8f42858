/*
 * Pairs a recharge product with its recharge limits as one value whose equality, hash and text
 * form are all derived from both parts, so two instances match only when each part matches under
 * its own equals.
 */
package com.daldadex.iti.domain.models.business

class RechargeProductWithLimitsBO(
    private val rechargeProductBO: RechargeProductBO,
    private val limitsRechargeBO: LimitsRechargeBO
)  {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RechargeProductWithLimitsBO -> false
            rechargeProductBO != other.rechargeProductBO -> false
            limitsRechargeBO != other.limitsRechargeBO -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = rechargeProductBO.hashCode()
        // Uses the 31-multiplier combination, so swapping which part comes first would change the
        // hash.
        result = 31 * result + limitsRechargeBO.hashCode()
        return result
    }

    override fun toString(): String {
        return "RechargeProductWithLimitsBO(" +
                "rechargeProductBO=$rechargeProductBO, " +
                "limitsRechargeBO=$limitsRechargeBO)"
    }

}
