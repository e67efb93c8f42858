/*
 * Locks the card named in Params.cardId through the repository in one call, with no separate
 * simulate use case.
 */
package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import io.reactivex.Single

class PrepaidTemporaryLockCardUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(params: Params): Single<Any> = repository.temporaryLockCard(params.cardId)

    class Params(val cardId: Long)
}
