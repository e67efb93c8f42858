package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.QrCodeDetailsVO

data class  QrCodeDetailsBO (
    val amount: String?,
    val chargeBO: ChargeBO?,
    val txid: String?,
    val type: String?
){
    /**
     * Text fields default to empty strings; a missing chargeBO stays null in the result.
     */
    fun toVO() : QrCodeDetailsVO {
            return QrCodeDetailsVO(
                amount ?: "",
                chargeBO?.toVO(),
                txid ?: "",
                type ?: ""
            )
    }
}
