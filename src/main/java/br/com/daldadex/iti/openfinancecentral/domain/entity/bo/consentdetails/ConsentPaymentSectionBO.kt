/*
 * Groups payments under a year and converts the group into ConsentPaymentSectionVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentPaymentSectionVO

data class ConsentPaymentSectionBO(
    private val year: String? = null,
    private val paymentList: List<ConsentPaymentBO>? = null
) {
    /**
     * A null paymentList stays null, while an empty one gives an empty list.
     */
    fun toVo() = ConsentPaymentSectionVO(year, paymentList?.map { it.toVo() })
}
