/*
 * Forwards a card id to the repository's simulateUnlockCard call.
 * PrepaidTemporaryUnlockCardUseCase runs this before the real unlock.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import io.reactivex.Single

class PrepaidSimulateTemporaryUnlockCardUseCase(private val repository: PrepaidRepository) {
    fun execute(cardId: Long): Single<Any> = repository.simulateUnlockCard(cardId)
}
