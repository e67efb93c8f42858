/*
 * Deletes a card by id in two steps.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import io.reactivex.Single

/** Simulates the deletion of the card, then confirms it. */
class PrepaidDeleteCardUseCase(
    private val repository: PrepaidRepository,
    private val simulateDeleteCardUseCase: PrepaidSimulateDeleteCardUseCase
) : UseCase<Any, Long> {
    /**
     * The same id feeds both calls. deleteCard runs only once the simulation emits, so a
     * simulation error skips deleteCard.
     */
    override fun execute(params: Long): Single<Any> =
        simulateDeleteCardUseCase.execute(params).flatMap { repository.deleteCard(params) }
}
