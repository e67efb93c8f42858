/*
 * Splits transfers into future and history lists of year sections and converts both into
 * ConsentTransfersVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentTransfersVO

data class ConsentTransfersBO(
    private val future: List<ConsentPaymentSectionBO>? = null,
    private val history: List<ConsentPaymentSectionBO>? = null
) {
    /**
     * Unlike the other BOs here, null lists become empty lists, so the VO never receives null for
     * either side.
     */
    fun toVo() = ConsentTransfersVO(
        future?.map { it.toVo() } ?: listOf(),
        history?.map { it.toVo() } ?: listOf()
    )
}
