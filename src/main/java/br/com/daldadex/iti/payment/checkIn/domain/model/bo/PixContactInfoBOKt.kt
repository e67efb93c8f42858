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
        destinationName = this.name,
        destinationDocNumber = this.documentNumber,
        destinationDocType = this.entityType,
        destinationParticipantIspb = this.participantAccount.ispb,
        destinationParticipantName = this.participantAccount.participantName,
        destinationAccountBranch = this.participantAccount.branch,
        destinationAccountNumber = this.participantAccount.accountNumber,
        destinationAccountCheckDigit = this.participantAccount.checkDigit,
        destinationAccountClass = this.participantAccount.accountType,
        destinationAccountType = this.pixKey.type,
        destinationAccountKey = this.pixKey.value,
        transactionId = endToEndId,
        paymentOrderId = paymentOrderId,
        transactionEventCategory = "DIGI_PIX_KEY",
    )
}
