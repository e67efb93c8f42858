package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO

/** The recurring incentive card is presented to a customer whose recurring card is in use. */
class IncentiveCardPresentationUseCase {
    fun execute(cards: List<PrepaidCardBO>): Boolean =
        cards.any { it.type == PrepaidCardType.RECURRING && it.status == PrepaidCardStatus.NORMAL }
}
