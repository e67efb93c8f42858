/*
 * Chains the simulate step and the repository unlock into one Single.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import io.reactivex.Single

/** Simulates lifting the card's temporary lock, then lifts it. */
class PrepaidTemporaryUnlockCardUseCase(
    private val repository: PrepaidRepository,
    private val simulateTemporaryUnlockCardUseCase: PrepaidSimulateTemporaryUnlockCardUseCase
) {
    /**
     * flatMap starts unlockCard only after the simulation succeeds. A failed simulation ends the
     * Single with its error, and then unlockCard never runs. Only the simulation receives the card
     * id.
     */
    fun execute(cardId: Long): Single<Any> =
        simulateTemporaryUnlockCardUseCase.execute(cardId).flatMap { repository.unlockCard() }
}
