/*
 * Wraps a cancellation message, which may be null, and passes it unchanged into the matching value
 * object.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.CancelPaymentsVO

data class CancelPaymentsBO(
    private val message: String? = null
) {
    fun toVo(): CancelPaymentsVO = CancelPaymentsVO(message)
}
