package br.com.daldadex.iti.payment.checkIn.domain.model.bo

import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.PixKeyChangeInstitutionVO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.PixKeyChangeOwnerVO

/**
 * Convert PixDestinationInfoBO to PixKeyChangeOwnerVO
 */
fun PixDestinationInfoBO.toPixKeyChangeOwnerVO() = PixKeyChangeOwnerVO(
    nameOld = recentTransactionDestination.name,
    name = dictContact?.name,
    keyPixType = dictContact?.pixKey?.type,
    keyPixValue = dictContact?.pixKey?.value
)

/**
 * Convert PixDestinationInfoBO to PixKeyChangeInstitutionVO
 */
fun PixDestinationInfoBO.toPixKeyChangeInstitutionVO() = PixKeyChangeInstitutionVO(
    dictContact?.name,
    recentTransactionDestination.participantAccount.participantName,
    dictContact?.participantAccount?.participantName
)
