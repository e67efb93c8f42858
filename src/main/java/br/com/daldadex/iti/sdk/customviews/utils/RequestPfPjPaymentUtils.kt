/*
 * Computes a percentage fee on an amount multiplied by a share count, and the net amount left once
 * that fee is subtracted, both as BigDecimal.
 */
package br.com.daldadex.iti.sdk.customviews.utils

import java.math.BigDecimal

object RequestPfPjPaymentUtils {
    /**
     * The fee is (amount × share / 100) × rate. For example, amount 50.0, rate 2.0 and share 2
     * give 100 / 100 × 2 = 2.
     */
    fun calculateFees(valueMonetary: Double, receivingFees: Double, totalContactShare: Int = 1) =
        (BigDecimal(valueMonetary * totalContactShare)
            .divide(BigDecimal(100)))
            .multiply(BigDecimal(receivingFees))

    /**
     * Subtracts calculateFees from the same gross product, so the example above yields 100 − 2 =
     * 98.
     */
    fun calculateNetAmount(valueMonetary: Double, receivingFees: Double, totalContactShare: Int = 1) =
        BigDecimal(valueMonetary * totalContactShare)
            .subtract(
                calculateFees(
                    valueMonetary = valueMonetary,
                    receivingFees = receivingFees,
                    totalContactShare = totalContactShare
                )
            )
}
