/*
 * Holds a destination account's branch and number privately, so outside code reads them only
 * through the value object.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentBankAccountVO

data class ConsentBankAccountBO(

    private val branch: String? = null,
    private val accountNumber: String? = null
) {
    /**
     * Both values are strings and are passed by position, so a swapped parameter order would
     * compile silently.
     */
    fun toVo(): ConsentBankAccountVO = ConsentBankAccountVO(branch, accountNumber)
}
