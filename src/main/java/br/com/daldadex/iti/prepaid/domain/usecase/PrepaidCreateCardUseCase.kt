package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCreateCardResponse
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidCreateCardDTO
import io.reactivex.Single

/** Creates a card: the simulate step with the card's data, then the effect step. */
class PrepaidCreateCardUseCase(
    private val simulateCreateCardUseCase: PrepaidSimulateCreateCardUseCase,
    private val effectCreateCardUseCase: PrepaidEffectCreateCardUseCase
) {
    operator fun invoke(dto: PrepaidCreateCardDTO): Single<PrepaidCreateCardResponse> =
        simulateCreateCardUseCase(dto).flatMap { effectCreateCardUseCase() }
}
