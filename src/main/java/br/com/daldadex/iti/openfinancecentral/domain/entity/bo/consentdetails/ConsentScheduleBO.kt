/*
 * Carries a frequency and a schedule date, and copies both, nulls included, into
 * ConsentScheduleVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentScheduleVO

data class ConsentScheduleBO(
    private val frequency: String? = null,
    private val scheduleDate: String? = null
) {
    fun toVo() = ConsentScheduleVO(frequency, scheduleDate)
}
