package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentContactPayAgain

/**
 * displayName and documentNumber are carried as they are; the display destination is always null
 * from this source.
 */
internal fun PayAgainRecentPaymentContactDTO.toRecentPaymentContactPayAgain(): RecentPaymentContactPayAgain =
    RecentPaymentContactPayAgain(
        transactionIdValue = transactionId,
        participantAccountValue = participantAccount.toParticipantAccountBO(),
        displayNameValue = displayName,
        documentNumberValue = documentNumber,
        displayDestinationValue = null
    )
