/*
 * Holds the domain view of a consent's details and converts it into ConsentDetailsVO, handing each
 * nested part to that part's own toVo.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentDetailsVO

data class ConsentDetailsBO(
    private val consentId: String? = null,
    private val amount: String? = null,
    private val schedule: ConsentScheduleBO? = null,
    private val destiny: ConsentDestinyBO? = null,
    private val initiate: ConsentInitiateBO? = null,
    private var transfers: ConsentTransfersBO? = null
) {
    /**
     * A null nested part stays null in the VO rather than becoming an empty object.
     */
    fun toVo() = ConsentDetailsVO(
        consentId,
        amount,
        schedule?.toVo(),
        destiny?.toVo(),
        initiate?.toVo(),
        transfers?.toVo()
    )
}
