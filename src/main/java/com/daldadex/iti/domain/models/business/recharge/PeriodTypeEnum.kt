/*
 * Period kinds, each carrying a periodType string identical to its name.
 */
package com.daldadex.iti.domain.models.business.recharge

enum class PeriodTypeEnum(val periodType: String) {
    DAILY(periodType = "DAILY"),
    MONTHLY(periodType = "MONTHLY"),
    INVALID(periodType = "INVALID"),
    ;

    companion object
}
