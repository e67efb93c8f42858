/*
 * Maps a recent payment entry to a presentation VO, choosing the Pix key subtype or the
 * participant subtype by whether a key was received.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentParticipantPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPixKeyPaymentVO

/**
 * The account is converted once, up front, because both branches need it.
 */
internal fun RecentPaymentDTO.toRecentPaymentVO(): RecentPaymentVO {
    val participantAccountBO = toParticipantAccountBO(participantAccount)

    // Only the key's presence matters here; its type and value are not copied, and entityType is
    // dropped.
    return if (key != null) {
        RecentPixKeyPaymentVO(
            displayName = displayName,
            documentNumber = documentNumber,
            name = name,
            transactionId = transactionId,
            type = type,
            participantAccount = participantAccountBO
        )
    } else {
        // A null entityType becomes an empty string.
        RecentParticipantPaymentVO(
            displayName = displayName,
            documentNumber = documentNumber,
            name = name,
            transactionId = transactionId,
            type = type,
            participantAccount = participantAccountBO,
            entityType = entityType.orEmpty()
        )
    }
}
