package br.com.daldadex.iti.payment.checkIn.core.mapper

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PixDestinationInfoBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.toPixDestinationInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PixDestinationInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentParticipantPaymentVO

/**
 * The destination handed to the value screen: the key's current owner in the directory when there is
 * one, else the recent payment's destination.
 */
object PixDestinationInfoExternalDTOMapper {
    fun map(bo: PixDestinationInfoBO): PixDestinationInfoExternalDTO =
        (bo.dictContact ?: bo.recentTransactionDestination)
            .toPixDestinationInfoExternalDTO(bo.endToEndId, bo.paymentOrderId)

    /** An account paid before: its holder and account, entered by participant. */
    fun map(vo: RecentParticipantPaymentVO): PixDestinationInfoExternalDTO =
        PixDestinationInfoExternalDTO(
            name = vo.name,
            documentNumber = vo.documentNumber,
            entityType = vo.entityType,
            ispb = vo.participantAccount.ispb,
            participantName = vo.participantAccount.participantName,
            branch = vo.participantAccount.branch,
            accountNumber = vo.participantAccount.accountNumber,
            checkDigit = vo.participantAccount.checkDigit,
            accountType = vo.participantAccount.accountType,
            entryMode = vo.mode.name,
        )
}
