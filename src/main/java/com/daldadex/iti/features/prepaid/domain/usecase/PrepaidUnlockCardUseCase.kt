/*
 * Unlocks a card in two steps: the simulate use case runs with the given params, and the
 * repository unlock call starts only after that Single succeeds.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository

import io.reactivex.Single

class PrepaidUnlockCardUseCase(
    private val repository: PrepaidRepository,
    private val simulateUnlockCardUseCase: PrepaidSimulateUnlockCardUseCase
) : UseCase<Any, Any?> {

    fun unlockCard(params: PrepaidSimulateUnlockCardUseCase.Params): Single<Any> =
        simulateUnlockCardUseCase.execute(params).flatMap {
            repository.unlockCard()
        }

    /**
     * Unchecked cast: any other params type throws ClassCastException.
     */
    override fun execute(params: Any?) = unlockCard(params as PrepaidSimulateUnlockCardUseCase.Params)

    data class Params(private var cardId: Long)
}
