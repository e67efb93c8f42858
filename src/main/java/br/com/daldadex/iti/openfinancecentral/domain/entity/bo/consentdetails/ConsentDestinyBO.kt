/*
 * Describes a payment destination and converts it to a value object, handing the nested bank
 * account to its own conversion.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentDestinyVO

data class ConsentDestinyBO(
    private val name: String? = null,
    private val document: String? = null,
    private val bank: String? = null,
    private val pixKey: String? = null,
    private val bankAccount: ConsentBankAccountBO? = null
) {
    fun toVo() = ConsentDestinyVO(
        name,
        document,
        bank,
        pixKey,
        bankAccount?.toVo()
    )
}
