/*
 * Holds the amount breakdown of a charge as nullable strings and converts it to an AmountVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.AmountVO

data class AmountBO(
        val discount: String?,
        val fine: String?,
        val interest: String?,
        val original: String?,
        val reduction: String?,
        val total: String?
) {
    /**
     * Each null part becomes an empty string through orEmpty. For example, a BO with only total
     * set yields a VO whose other five parts are empty.
     */
    fun toVO() = AmountVO(
            discount = this.discount.orEmpty(),
            fine = this.fine.orEmpty(),
            interest = this.interest.orEmpty(),
            original = this.original.orEmpty(),
            reduction = this.reduction.orEmpty(),
            total = this.total.orEmpty()
    )
}
