/*
 * Holds the name, client name, document and logo URL strings and copies them into a PispVO.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PispVO

data class PispBO(
    val name: String?,
    val clientName: String?,
    val document: String?,
    val logoUrl: String?
) {
    /**
     * The arguments are positional, so their order must match the PispVO constructor.
     */
    fun toPispVO(): PispVO = PispVO(
        name,
        clientName,
        document,
        logoUrl
    )
}
