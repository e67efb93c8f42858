/*
 * Maps a recent-payment DTO to RecentPaymentContactMyAccount, passing the transaction id and
 * display destination through and converting the nested participant account with
 * toParticipantAccountBO.
 */
@file:JvmName("MyAccountRecentPaymentContactDTOKt")

package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentContactMyAccount

fun MyAccountRecentPaymentContactDTO.toRecentPaymentContactMyAccount(): RecentPaymentContactMyAccount {
    return with(this) {
        // The two middle positional arguments are always null because the DTO has no field to fill
        // them.
        RecentPaymentContactMyAccount(
            transactionId,
            participantAccount.toParticipantAccountBO(),
            null,
            null,
            displayDestination
        )
    }
}
