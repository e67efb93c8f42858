package br.com.daldadex.iti.payment.checkIn.domain.model.bo

import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.PixKeyChangeInstitutionVO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.PixKeyChangeOwnerVO

/**
 * Convert PixDestinationInfoBO to PixKeyChangeOwnerVO
 */
fun PixDestinationInfoBO.toPixKeyChangeOwnerVO() = PixKeyChangeOwnerVO(
    oldOwnerName = recentTransactionDestination.name,
    newOwnerName = dictContact?.name,
    pixKeyType = dictContact?.pixKey?.type,
    pixKeyValue = dictContact?.pixKey?.value
)

/**
 * Convert PixDestinationInfoBO to PixKeyChangeInstitutionVO
 */
fun PixDestinationInfoBO.toPixKeyChangeInstitutionVO() = PixKeyChangeInstitutionVO(
    dictContact?.name,
    recentTransactionDestination.participantAccount.participantName,
    dictContact?.participantAccount?.participantName
)
