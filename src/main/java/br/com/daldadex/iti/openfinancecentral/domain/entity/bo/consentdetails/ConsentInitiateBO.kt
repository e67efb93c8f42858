/*
 * Holds the initiating bank, the balance-origin bank and the transaction data, and maps them into
 * ConsentInitiateVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentInitiateVO

data class ConsentInitiateBO(
    private val bankInitiate: ConsentBankBO? = null,
    private val bankBalanceOrigin: ConsentBankBO? = null,
    private val transactionDate: String? = null,
    private val transactionType: String? = null
) {
    /**
     * Arguments are passed by position, with transactionType before transactionDate, so this order
     * must match the VO constructor.
     */
    fun toVo() = ConsentInitiateVO(
        bankInitiate?.toVo(),
        bankBalanceOrigin?.toVo(),
        transactionType,
        transactionDate
    )
}
