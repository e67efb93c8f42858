/*
 * Holds a bank's name, document and image source privately and exposes them only through the value
 * object.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentBankVO

data class ConsentBankBO(
    private val name: String? = null,
    private val document: String? = null,
    private val imageUrlSource: String? = null
) {
    /**
     * All three arguments are strings passed by position, so their order must match the value
     * object's constructor.
     */
    fun toVo(): ConsentBankVO = ConsentBankVO(name, document, imageUrlSource)
}
