package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentContactPayAgain

/**
 * displayName becomes title and documentNumber becomes subtitle; data is always null from this
 * source.
 */
internal fun PayAgainRecentPaymentContactDTO.toRecentPaymentContactPayAgain(): RecentPaymentContactPayAgain =
    RecentPaymentContactPayAgain(
        transactionID = transactionId,
        participantAccount = participantAccount.toParticipantAccountBO(),
        title = displayName,
        subtitle = documentNumber,
        data = null
    )
