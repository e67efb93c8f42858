/*
 * Simulate step of a cancellation for cardId; PrepaidDeleteCardUseCase deletes the card only after
 * this succeeds.
 */
package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import io.reactivex.Single

class PrepaidSimulateDeleteCardUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(cardId: Long): Single<Any> = repository.simulateDeleteCard(cardId)
}
