package br.com.daldadex.iti.payment.checkIn.domain.model.bo

import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PixDestinationInfoExternalDTO

/**
 * Extension function to convert [PixContactInfoBO] to [PixDestinationInfoExternalDTO].
 *
 * This function maps the attributes from [PixContactInfoBO] to the corresponding
 * fields in [PixDestinationInfoExternalDTO], ensuring the data is correctly formatted
 * for external use.
 *
 * @return A [PixDestinationInfoExternalDTO] representing the destination information
 * derived from the [PixContactInfoBO] instance.
 */
fun PixContactInfoBO.toPixDestinationInfoExternalDTO(
    endToEndId: String? = null,
    paymentOrderId: String? = null
): PixDestinationInfoExternalDTO {
    return PixDestinationInfoExternalDTO(
        name = this.name,
        documentNumber = this.documentNumber,
        entityType = this.entityType,
        ispb = this.participantAccount.ispb,
        participantName = this.participantAccount.participantName,
        branch = this.participantAccount.branch,
        accountNumber = this.participantAccount.accountNumber,
        checkDigit = this.participantAccount.checkDigit,
        accountType = this.participantAccount.accountType,
        pixKeyType = this.pixKey.type,
        pixKeyValue = this.pixKey.value,
        endToEndId = endToEndId,
        paymentOrderId = paymentOrderId,
        entryMode = "DIGI_PIX_KEY",
    )
}
