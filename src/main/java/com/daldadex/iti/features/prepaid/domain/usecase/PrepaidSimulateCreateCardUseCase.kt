/*
 * Exposes the repository's createCard call through the shared UseCase interface. The CreateCardDTO
 * goes through unchanged, and the Single's result comes back typed only as Any.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import com.daldadex.iti.features.prepaid.model.domain.CreateCardDTO
import io.reactivex.Single

class PrepaidSimulateCreateCardUseCase(
    private val repository: PrepaidRepository
) : UseCase<Any, CreateCardDTO> {
    override fun execute(params: CreateCardDTO): Single<Any> = repository.createCard(params)
}
