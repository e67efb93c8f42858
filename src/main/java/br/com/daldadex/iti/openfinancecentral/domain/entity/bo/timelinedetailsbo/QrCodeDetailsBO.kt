package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.QrCodeDetailsVO

data class  QrCodeDetailsBO (
    val amount: String?,
    val charge: ChargeBO?,
    val txid: String?,
    val type: String?
){
    /**
     * Text fields default to empty strings; a missing charge stays null in the result.
     */
    fun toVO() : QrCodeDetailsVO {
            return QrCodeDetailsVO(
                amount ?: "",
                charge?.toVO(),
                txid ?: "",
                type ?: ""
            )
    }
}
