package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO

/** The plastic card whose password can be shown: one that was issued (in use, blocked or created). */
class GetCardToShowPasswordUseCase {
    fun execute(cards: List<PrepaidCardBO>): PrepaidCardBO? =
        cards.firstOrNull {
            it.type == PrepaidCardType.PLASTIC &&
                (it.status in DETAIL_STATUSES || it.status == PrepaidCardStatus.CREATED)
        }
}
