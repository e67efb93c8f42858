/*
 * Gathers a charge's details from nested BOs and converts the whole tree to a ChargeVO by calling
 * each child's own toVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.ChargeVO

data class ChargeBO(
        val additionalInfoBO: List<AdditionalInfoBO>?,
        val amountBO: AmountBO?,
        val datesBO: DatesBO?,
        val requestedInfoFromPayer: String?,
        val status: String?,
        val type: String?,
        val debtorHolderBO: DebtorHolderBO?
) {
    /**
     * Null strings and a null info list become empty, while amount, dates and debtor holder stay
     * null in the VO when absent here.
     */
    fun toVO() = ChargeVO(
            additionalInfos = this.additionalInfoBO?.map { it.toVO() }.orEmpty(),
            amount = this.amountBO?.toVO(),
            dates = this.datesBO?.toVO(),
            requestedInfoFromPayer = this.requestedInfoFromPayer.orEmpty(),
            status = this.status.orEmpty(),
            type = this.type.orEmpty(),
            debtorHolder = this.debtorHolderBO?.toVO()
    )
}
