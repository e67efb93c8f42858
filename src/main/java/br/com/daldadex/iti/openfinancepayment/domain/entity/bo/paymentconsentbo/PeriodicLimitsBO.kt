/*
 * Groups optional per-day, per-week, per-month and per-year limit items and maps them to a
 * PeriodicLimitsVO.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PeriodicLimitsVO

data class PeriodicLimitsBO(
    val day: PeriodicLimitItemBO? = null,
    val week: PeriodicLimitItemBO? = null,
    val month: PeriodicLimitItemBO? = null,
    val year: PeriodicLimitItemBO? = null
) {
    /**
     * A missing period stays null in the VO, while a present one is converted through
     * toPeriodicLimitItemVO.
     */
    fun toPeriodicLimitsVO(): PeriodicLimitsVO = PeriodicLimitsVO(
        day?.toPeriodicLimitItemVO(),
        week?.toPeriodicLimitItemVO(),
        month?.toPeriodicLimitItemVO(),
        year?.toPeriodicLimitItemVO()
    )
}
