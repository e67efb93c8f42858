/*
 * Combines the simulate and effect steps of card creation into one Single.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCreateCardResponse
import com.daldadex.iti.features.prepaid.model.domain.CreateCardDTO
import io.reactivex.Single

/** Simulates the card creation, then confirms it. */
class PrepaidCreateCardUseCase(
    private val simulateCreateCardUseCase: PrepaidSimulateCreateCardUseCase,
    private val effectCreateCardUseCase: PrepaidEffectCreateCardUseCase
) {
    /**
     * The effect runs only after the simulation emits. The simulation's value is dropped, and a
     * simulation error skips the effect.
     */
    fun execute(dto: CreateCardDTO): Single<PrepaidCreateCardResponse> =
        simulateCreateCardUseCase.execute(dto).flatMap { effectCreateCardUseCase.execute() }
}
