package br.com.daldadex.iti.prepaid.model.mapper

import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardDetailBO
import br.com.daldadex.iti.prepaid.domain.model.dto.PrapaidParamsCard
import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidCardDetailVO

/** The card's details as the card screen shows them. */
fun PrepaidCardDetailBO.map(): PrepaidCardDetailVO = PrepaidCardDetailVO(
    id = id ?: 0L,
    type = cardType,
    name = name,
    pan = number,
    status = cardStatus,
    expirationDate = expirationDate,
    securityCode = cvv,
    issueAt = issueAt,
    issueExpired = issuedExpired,
    isNfcEnabled = nfcEnabled,
    canOrderNewCard = canOrderNewCard
)

/** The hub's card as the card screen is opened with it. */
fun PrepaidCardBO.toCardModel(): PrapaidParamsCard = PrapaidParamsCard(
    cardId = cardId,
    cardType = type,
    cardStatus = status
)
