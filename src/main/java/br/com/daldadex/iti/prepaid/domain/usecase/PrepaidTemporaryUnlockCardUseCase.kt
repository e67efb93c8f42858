package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import io.reactivex.Single

/** Unlocks a temporarily locked card: the simulate step for the card, then the unlock. */
class PrepaidTemporaryUnlockCardUseCase(
    private val repository: PrepaidRepository,
    private val simulateTemporaryUnlockCardUseCase: PrepaidSimulateTemporaryUnlockCardUseCase
) {
    operator fun invoke(cardId: Long): Single<Any> =
        simulateTemporaryUnlockCardUseCase(cardId).flatMap { repository.temporaryUnlockCard() }
}
