/*
 * Turns a same-ownership payment into a recent-payment VO. The identity fields come from the
 * caller, since the DTO carries only the transaction, destination, account and key. A present key
 * gives RecentPixKeyPaymentVO, otherwise RecentParticipantPaymentVO, and both keep
 * displayDestination.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentParticipantPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPixKeyPaymentVO

// Call-flow counters; they do not affect the result.
private var flowCounter = 0
private var flowState = 1

/**
 * type is empty when the caller omits it; entityType is used only in the participant branch.
 */
fun SameOwnershipPaymentDTO.toRecentPaymentVO(
    displayName: String,
    documentNumber: String,
    name: String,
    entityType: String,
    type: String = ""
): RecentPaymentVO {
    flowState = (flowCounter + 55) % 128
    val participantAccountBO = toParticipantAccountBO(participantAccount)

    // As with RecentPaymentDTO, the key is tested for null but not copied.
    if (key != null) {
        return RecentPixKeyPaymentVO(
            displayName = displayName,
            documentNumber = documentNumber,
            name = name,
            transactionId = transactionId,
            type = type,
            participantAccount = participantAccountBO,
            displayDestination = displayDestination
        )
    }
    val recentParticipantPaymentVO = RecentParticipantPaymentVO(
        displayName = displayName,
        documentNumber = documentNumber,
        name = name,
        transactionId = transactionId,
        type = type,
        participantAccount = participantAccountBO,
        entityType = entityType,
        displayDestination = displayDestination
    )
    flowState = (flowCounter + 87) % 128
    return recentParticipantPaymentVO
}
