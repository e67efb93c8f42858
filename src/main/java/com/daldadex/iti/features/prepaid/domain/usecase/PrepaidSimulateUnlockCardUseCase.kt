/*
 * Wraps simulateUnlockCard in the shared UseCase interface, taking the card id inside Params. This
 * reaches the same repository method as PrepaidSimulateTemporaryUnlockCardUseCase.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import io.reactivex.Single

class PrepaidSimulateUnlockCardUseCase(
    private val repository: PrepaidRepository
) : UseCase<Any, PrepaidSimulateUnlockCardUseCase.Params> {

    override fun execute(params: Params): Single<Any> = repository.simulateUnlockCard(params.cardId)

    data class Params(val cardId: Long)
}
