/*
 * Simulate step of card creation, sending the DTO; PrepaidCreateCardUseCase flatMaps its result
 * into the effect step.
 */
package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidCreateCardDTO
import io.reactivex.Single

class PrepaidSimulateCreateCardUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(dto: PrepaidCreateCardDTO): Single<Any> = repository.createCardSimulate(dto)
}
