/*
 * Carries nullable payment fields and converts them to a PaymentVO, replacing missing text with
 * empty strings.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.PaymentVO

data class PaymentBO (
    val amount: String?,
    val endToEndId: String?,
    val qrCodeDetails: QrCodeDetailsBO?,
    val receipt: String?,
    val scheduledDate: String?,
    val transactionDate: String?,
    val type: String?,
    val remittanceInformation: String?,
    val cancellationLimitDate: String?,
    val isRecurrent: Boolean?
){
    /**
     * cancellationLimitDate and isRecurrent are passed through unchanged, so they can still be
     * null in the VO, and a null qrCodeDetails also stays null.
     */
    fun toVO(): PaymentVO {
        return PaymentVO(
            amount ?: "",
            endToEndId ?: "",
            qrCodeDetails?.toVO(),
            receipt ?: "",
            scheduledDate ?: "",
            transactionDate ?: "",
            type ?: "",
            remittanceInformation ?: "",
            cancellationLimitDate,
            isRecurrent
        )
    }
}
