package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO

/** The plastic card whose details can be opened (in use or blocked). */
class GetPhysicalCardForDetailsUseCase {
    fun execute(cards: List<PrepaidCardBO>): PrepaidCardBO? =
        cards.firstOrNull { it.type == PrepaidCardType.PLASTIC && it.status in DETAIL_STATUSES }
}

internal val DETAIL_STATUSES = setOf(PrepaidCardStatus.NORMAL, PrepaidCardStatus.BLOCKED)
