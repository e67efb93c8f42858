package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import io.reactivex.Single

/** Deletes a card: the simulate step for the card, then the delete. */
class PrepaidDeleteCardUseCase(
    private val repository: PrepaidRepository,
    private val simulateDeleteCardUseCase: PrepaidSimulateDeleteCardUseCase
) {
    operator fun invoke(cardId: Long): Single<Any> =
        simulateDeleteCardUseCase(cardId).flatMap { repository.deleteCard() }
}
