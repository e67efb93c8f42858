/*
 * Packs the reason id and password into a PrepaidCardReissueRequest and sends it to the
 * repository's requestReissue call.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.data.models.request.PrepaidCardReissueRequest
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import io.reactivex.Single

class PrepaidSimulateRequestReissueUseCase(
    private val repository: PrepaidRepository
) {
    /**
     * The card id travels as its own argument, apart from the request body, which holds only the
     * reason id and password.
     */
    fun execute(cardId: Long, reasonId: Long, password: String): Single<Any> =
        repository.requestReissue(cardId, PrepaidCardReissueRequest(reasonId, password))
}
