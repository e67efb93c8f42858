/*
 * Holds sweeping consent limits and dates as optional strings with nested periodic limits, and
 * converts them into SweepingVO.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.SweepingVO

data class SweepingBO(
        val totalAllowedAmount: String? = null,
        val transactionLimit: String? = null,
        val startDate: String? = null,
        val endDate: String? = null,
        val periodicLimits: PeriodicLimitsBO? = null
) {
    /**
     * Copies the plain fields unchanged; periodic limits are converted only when present,
     * otherwise SweepingVO receives null.
     */
    fun toVO(): SweepingVO =
            SweepingVO(
                    totalAllowedAmount = totalAllowedAmount,
                    transactionLimit = transactionLimit,
                    startDate = startDate,
                    endDate = endDate,
                    periodicLimits = periodicLimits?.toPeriodicLimitsVO()
            )
}
