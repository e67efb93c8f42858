package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCardResponse
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import io.reactivex.Single

/** Confirms the reissue that PrepaidSimulateRequestReissueUseCase simulated: the new card. */
class PrepaidEffectRequestReissueUseCase(
    private val repository: PrepaidRepository
) {
    fun execute(): Single<PrepaidCardResponse?> = repository.getCard()
}
