/*
 * Routes a tapped recent payment by its concrete type. Participant entries are mapped straight
 * into destination info and open the transfer-value screen through the activity event flow, while
 * pix-key entries start a key lookup.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub

import br.com.daldadex.iti.payment.checkIn.core.mapper.PixDestinationInfoExternalDTOMapper
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentParticipantPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPixKeyPaymentVO

internal suspend fun PaymentHubViewModelImpl.handleRecentPaymentClick(
    recentPayment: RecentPaymentVO,
) {
    when (recentPayment) {
        is RecentParticipantPaymentVO -> activityEvents.emit(
            PaymentHubActivityEvents.OpenTransferValueScreen(
                PixDestinationInfoExternalDTOMapper.map(recentPayment)
            )
        )
        is RecentPixKeyPaymentVO -> searchPixKey(recentPayment.transactionId)
    }
}
