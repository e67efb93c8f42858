/*
 * Takes no input, because the card data goes to the simulation step. PrepaidCreateCardUseCase
 * calls this only after that step emits, and it returns the repository's result.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCreateCardResponse
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import io.reactivex.Single

/** Confirms the card creation that PrepaidSimulateCreateCardUseCase simulated. */
class PrepaidEffectCreateCardUseCase(
    private val repository: PrepaidRepository
) {
    fun execute(): Single<PrepaidCreateCardResponse> = repository.getCreateCardResult()
}
