/*
 * Groups optional limits for day, week, month and year, each one a PeriodicLimitItemDTO, and maps
 * them into a PeriodicLimitsBO.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.PeriodicLimitsBO

import com.google.gson.annotations.SerializedName

class PeriodicLimitsDTO(
    @SerializedName("day") private val day: PeriodicLimitItemDTO? = null,
    @SerializedName("week") private val week: PeriodicLimitItemDTO? = null,
    @SerializedName("month") private val month: PeriodicLimitItemDTO? = null,
    @SerializedName("year") private val year: PeriodicLimitItemDTO? = null

) {

    /**
     * Each period is converted on its own through a safe call. A body that gives only a month
     * limit therefore yields a PeriodicLimitsBO whose day, week and year are null.
     */
    fun toPeriodicLimitsBO(): PeriodicLimitsBO {
        return PeriodicLimitsBO(
            day = day?.toPeriodicLimitItemBO(),
            week = week?.toPeriodicLimitItemBO(),
            month = month?.toPeriodicLimitItemBO(),
            year = year?.toPeriodicLimitItemBO()
        )
    }

    /**
     * Periods are compared with PeriodicLimitItemDTO.equals, which checks both limit strings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeriodicLimitsDTO) return false
        if (day != other.day) return false
        if (week != other.week) return false
        if (month != other.month) return false
        if (year != other.year) return false
        return true
    }

    /**
     * With every period absent, each step adds 0 to 31 * 0, so the hash is 0.
     */
    override fun hashCode(): Int {
        var result = day?.hashCode() ?: 0
        result = 31 * result + (week?.hashCode() ?: 0)
        result = 31 * result + (month?.hashCode() ?: 0)
        result = 31 * result + (year?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PeriodicLimitsDTO(day=$day, week=$week, month=$month, year=$year)"
    }


}
