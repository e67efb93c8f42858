/*
 * Holds a payment consent schedule as optional strings plus an optional list of dates, and
 * converts it into ScheduleVO.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ScheduleVO

/**
 * Every property defaults to null, so a caller sets only the fields its kind of schedule uses and
 * leaves the rest empty.
 */
data class ScheduleBO(
        val type: String? = null,
        val startDate: String? = null,
        val endDate: String? = null,
        val day: String? = null,
        val dayOfWeek: String? = null,
        val dayOfMonth: String? = null,
        val dayOfYear: String? = null,
        val quantity: String? = null,
        val additionalInformation: String? = null,
        val date: String? = null,
        val dates: List<String>? = null
) {

    /**
     * Passes each property to the ScheduleVO parameter of the same name without parsing or
     * validation, so nulls stay null.
     */
    fun toVO(): ScheduleVO =
            ScheduleVO(
                    type = type,
                    startDate = startDate,
                    endDate = endDate,
                    day = day,
                    dayOfWeek = dayOfWeek,
                    dayOfMonth = dayOfMonth,
                    dayOfYear = dayOfYear,
                    quantity = quantity,
                    additionalInformation = additionalInformation,
                    date = date,
                    dates = dates
            )
}
