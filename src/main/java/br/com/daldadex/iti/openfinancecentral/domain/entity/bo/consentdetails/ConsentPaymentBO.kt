/*
 * Carries one payment's id, amount, date, status and cancel description, and copies them unchanged
 * into ConsentPaymentVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentPaymentVO

data class ConsentPaymentBO(
    private val paymentId: String? = null,
    private val amount: String? = null,
    private val date: String? = null,
    private val status: String? = null,
    private val cancelDescription: String? = null
) {
    /**
     * Each field, null included, is passed through as-is in declaration order.
     */
    fun toVo() = ConsentPaymentVO(paymentId, amount, date, status, cancelDescription)
}
