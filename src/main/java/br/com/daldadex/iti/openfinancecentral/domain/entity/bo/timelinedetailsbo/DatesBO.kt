/*
 * Holds a charge's due and limit dates as strings plus an optional Int payableAfterDueDate, and
 * maps them to a DatesVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.DatesVO

import com.elrerix.core.extensions.orDefault

data class DatesBO(
        val dueDate: String?,
        val limitDate: String?,
        val payableAfterDueDate: Int?
) {
    /**
     * Null dates become empty strings, and a null payableAfterDueDate is passed to orDefault with
     * 0.
     */
    fun toVO() = DatesVO(
            dueDate = this.dueDate.orEmpty(),
            limitDate = this.limitDate.orEmpty(),
            payableAfterDueDate = this.payableAfterDueDate.orDefault(0)
    )
}
