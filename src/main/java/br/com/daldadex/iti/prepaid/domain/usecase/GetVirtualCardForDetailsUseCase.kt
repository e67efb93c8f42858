package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO

/** The recurring (virtual) card whose details can be opened (in use or blocked). */
class GetVirtualCardForDetailsUseCase {
    fun execute(cards: List<PrepaidCardBO>): PrepaidCardBO? =
        cards.firstOrNull { it.type == PrepaidCardType.RECURRING && it.status in DETAIL_STATUSES }
}
