package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import io.reactivex.Single

/** The simulate step the card's details are asked with before they are found. */
class PrepaidSimulateFindCardUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(params: Params): Single<Any> = repository.simulateFindPrepaidCard(params.cardId)

    class Params(val cardId: Long)
}
