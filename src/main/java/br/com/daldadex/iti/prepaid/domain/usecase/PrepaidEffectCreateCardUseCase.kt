/*
 * Effect step of card creation; PrepaidCreateCardUseCase runs it only after the simulate step's
 * Single succeeds.
 */
package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCreateCardResponse
import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import io.reactivex.Single

class PrepaidEffectCreateCardUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(): Single<PrepaidCreateCardResponse> = repository.createCard()
}
