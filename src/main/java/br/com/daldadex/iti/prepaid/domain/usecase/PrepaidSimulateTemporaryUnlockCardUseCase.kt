/*
 * Simulate step for cardId that PrepaidTemporaryUnlockCardUseCase must complete before the unlock
 * itself runs.
 */
package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import io.reactivex.Single

class PrepaidSimulateTemporaryUnlockCardUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(cardId: Long): Single<Any> = repository.simulateTemporaryUnlockCard(cardId)
}
